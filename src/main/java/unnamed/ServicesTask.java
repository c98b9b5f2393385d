package unnamed;

final class ServicesTask implements ValueCallback {

    private final BluetoothSession session;

    ServicesTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void accept(long time, Object argument) {
        BluetoothSession.getListModel(session).searchServices();
    }
}
