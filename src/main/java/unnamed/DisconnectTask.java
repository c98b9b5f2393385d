/*
 * Runs on the scheduler when the peer sends byte 12. It notifies the callbacks that the opponent
 * left, then closes the session.
 */
package unnamed;

final class DisconnectTask implements ValueCallback {

    private final BluetoothSession session;

    DisconnectTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void accept(long time, Object argument) {
        BluetoothSession.getSessionBroadcaster(session).onOpponentLeft();
        session.close();
    }
}
