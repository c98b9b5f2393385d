/*
 * Scheduled callback that plays a received word on the session's remote player model.
 */
package unnamed;

final class WordReceivedTask implements ValueCallback {

    private final BluetoothSession session;

    WordReceivedTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    /**
     * The argument must be a MenuEntry, and the time is ignored.
     */
    public final void accept(long time, Object argument) {
        BluetoothSession.getListModel(this.session).playWord((MenuEntry) argument);
    }
}
