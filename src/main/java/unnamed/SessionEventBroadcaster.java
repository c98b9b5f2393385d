/*
 * Forwards each of its seven CommandHandler events to every handler in the session's callbacks
 * Vector, in the order added, re-checking the live Vector's size on every pass. The session keeps
 * one instance as sessionBroadcaster and calls it from several threads: scheduler tasks, the
 * reader thread for messages, the accepting thread on reconnection, and the caller of
 * startServiceSearch. Handlers may therefore run on any of these threads.
 */
package unnamed;

final class SessionEventBroadcaster implements CommandHandler {

    private final BluetoothSession session;

    SessionEventBroadcaster(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void onOpponentLeft() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onOpponentLeft();
        }
    }

    public final void onConnectionLost() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onConnectionLost();
        }
    }

    public final void onIoError() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onIoError();
        }
    }

    /**
     * Called from dispatchCommand on the reader thread while it holds the session's monitor, so
     * sendMessage calls from other threads wait until these handlers return.
     */
    public final void onMessage(String text) {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onMessage(text);
        }
    }

    /**
     * Called while the session lock is held.
     */
    public final void onReconnected() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onReconnected();
        }
    }

    public final void onConfirmRequest(String word) {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onConfirmRequest(word);
        }
    }

    public final void onConfirmCancelled() {
        for (int i = 0; i < BluetoothSession.getCallbacks(session).size(); i++) {
            ((CommandHandler) BluetoothSession.getCallbacks(session).elementAt(i)).onConfirmCancelled();
        }
    }
}
