/*
 * Reattaches a BluetoothSession to a connection accepted by its BluetoothServer. Under the session
 * lock it installs the new connection and streams, starts a fresh reader thread and reports
 * onReconnected to the session's handlers.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

import zenrotro.StoredEntry;

/**
 * Обработчик принятого соединения: подключает сессию к новым потокам
 * 
 * @see BluetoothServer
 * @see BluetoothServer#addListener(ConnectionHandler)
 */
final class SessionAcceptHandler implements ConnectionHandler {

    private final BluetoothSession session;

    SessionAcceptHandler(BluetoothSession session) {
        super();
        this.session = session;
    }

    /**
     * This handler ignores requests that carry a StoredEntry.
     */
    public final void handleRequest(StoredEntry screen, StreamConnection connection, DataInputStream in, DataOutputStream out) {
    }

    public final void handleConnection(StreamConnection connection, DataInputStream in, DataOutputStream out) {
        // Holding the session lock keeps cancelReconnectWait from checking the reader thread in
        // the middle of the swap.
        synchronized (BluetoothSession.getLock(session)) {
            // The streams are set before the reader starts, so the reader reads from the new
            // input.
            BluetoothSession.setConnection(session, connection);
            BluetoothSession.setInput(session, in);
            BluetoothSession.setOutput(session, out);
            // прежний поток чтения служит Runnable для нового
            BluetoothSession.setReaderThread(session, new Thread(BluetoothSession.getReaderThread(session)));
            // Thread.run calls its Runnable's run, so the new thread runs the original
            // MessageReader again.
            BluetoothSession.getReaderThread(session).start();
            BluetoothSession.getSessionBroadcaster(session).onReconnected();
        }
    }
}
