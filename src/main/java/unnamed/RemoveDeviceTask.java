/*
 * Runs on the scheduler for an incoming byte 15, passing the received string to every callback's
 * onConfirmRequest.
 */
package unnamed;

final class RemoveDeviceTask implements ValueCallback {

    private final BluetoothSession session;

    RemoveDeviceTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void accept(long time, Object argument) {
        BluetoothSession.getSessionBroadcaster(session).onConfirmRequest((String) argument);
    }
}
