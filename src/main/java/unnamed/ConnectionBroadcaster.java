package unnamed;

final class ConnectionBroadcaster implements ConnectionListener {

    private final BluetoothSession session;

    ConnectionBroadcaster(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void onConnect() {
        for (int i = 0; i < BluetoothSession.getConnectionListeners(session).size(); i++) {
            ((ConnectionListener) BluetoothSession.getConnectionListeners(session).elementAt(i)).onConnect();
        }
    }

    public final void onDisconnect() {
        for (int i = 0; i < BluetoothSession.getConnectionListeners(session).size(); i++) {
            ((ConnectionListener) BluetoothSession.getConnectionListeners(session).elementAt(i)).onDisconnect();
        }
    }
}
