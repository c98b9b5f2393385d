package unnamed;

final class RefreshTask implements ValueCallback {

    private final BluetoothSession session;

    RefreshTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void accept(long time, Object argument) {
        BluetoothSession.getListModel(session).surrender();
    }
}
