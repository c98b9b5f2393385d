/*
 * Scheduled callback that makes the session's remote player model surrender; the time and argument
 * play no part.
 */
package unnamed;

final class SurrenderTask implements ValueCallback {

    private final BluetoothSession session;

    SurrenderTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void accept(long time, Object argument) {
        BluetoothSession.getListModel(session).surrender();
    }
}
