/*
 * Forwards word-accepted and word-declined events to every listener added through
 * addConfirmListener, in the order added. It reads the session's live listener Vector, not a copy,
 * and checks its size again on every pass.
 */
package unnamed;

final class ConnectionBroadcaster implements ConnectionListener {

    private final BluetoothSession session;

    ConnectionBroadcaster(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void onWordAccepted() {
        for (int i = 0; i < BluetoothSession.getConfirmListeners(session).size(); i++) {
            ((ConnectionListener) BluetoothSession.getConfirmListeners(session).elementAt(i)).onWordAccepted();
        }
    }

    public final void onWordDeclined() {
        for (int i = 0; i < BluetoothSession.getConfirmListeners(session).size(); i++) {
            ((ConnectionListener) BluetoothSession.getConfirmListeners(session).elementAt(i)).onWordDeclined();
        }
    }
}
