package unnamed;

final class ServicesFoundTask implements ValueCallback {

    private final BluetoothSession session;

    ServicesFoundTask(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void accept(long time, Object argument) {
        BluetoothSession.getListModel(this.session).addEntry((MenuEntry) argument);
    }
}
