package unnamed;

final class SessionEventBroadcaster implements CommandHandler {

    private final BluetoothSession session;

    SessionEventBroadcaster(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void onConnected() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onConnected();
        }
    }

    public final void onDisconnected() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onDisconnected();
        }
    }

    public final void onIoError() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onIoError();
        }
    }

    public final void onMessage(String text) {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onMessage(text);
        }
    }

    public final void onReady() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onReady();
        }
    }

    public final void onDeviceRemoved(String name) {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onDeviceRemoved(name);
        }
    }

    public final void onPaused() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onPaused();
        }
    }
}
