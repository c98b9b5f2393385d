/*
 * Scheduled callback that passes the opponent's turn on the session's remote player model,
 * ignoring time and argument.
 */
package unnamed;

final class PassTask implements ValueCallback {

    private final BluetoothSession session;

    PassTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void accept(long time, Object argument) {
        BluetoothSession.getListModel(session).passTurn();
    }
}
