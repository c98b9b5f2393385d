/*
 * Scheduler task that closes its session off the reader thread, which close() joins.
 */
package unnamed;

final class CloseTask implements ValueCallback {

    private final BluetoothSession session;

    CloseTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void accept(long time, Object argument) {
        session.close();
    }
}
