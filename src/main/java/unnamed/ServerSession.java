/*
 * Client side of a connection request. connect shows a cancellable waiting dialog, opens a stream
 * connection to the target's key, sends command byte 6 and then the stored entry, and starts an
 * InputReader thread. handleAccept replies with byte 0 and hands the open streams to the chained
 * handler. showRejection and close tear the connection down. The static methods give other classes
 * of the package access to the streams, the lock and teardown.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import zenrotro.StoredEntry;

public final class ServerSession {
    private Component screen;
    private StreamConnection connection;
    private DataInputStream input;
    private DataOutputStream output;
    private MessageBox progressDialog;
    private boolean finished = false;
    private boolean closed = false;
    private DeviceEntry target;
    private final Object lock = new Object();
    private Vector listeners = new Vector();
    private StreamHandler handler = new ChainedStreamHandler(this);

    public final void connect(Component screen, StoredEntry entry, DeviceEntry target) {
        this.screen = screen;
        this.target = target;
        this.progressDialog = new MessageBox(screen);
        this.progressDialog.setCaption("Ждём ответ...");
        this.progressDialog.addButton("Отмена").addClickListener(new DisconnectAction(this));
        this.progressDialog.show();

        try {
            // Any IOException while opening or sending closes the session with an error box, and
            // no reader thread is started.
            this.connection = (StreamConnection)Connector.open(this.target.key);
            this.input = this.connection.openDataInputStream();
            this.output = this.connection.openDataOutputStream();
            // Byte 6 pairs with ServerThread, which answers it by reading a StoredEntry.
            this.output.writeByte(6);
            entry.write(this.output);
            this.output.flush();
        } catch (IOException e) {
            this.close(true);
            return;
        }

        (new Thread(new InputReader(this))).start();
    }

    public final void addListener(StreamHandler listener) {
        this.listeners.addElement(listener);
    }

    /**
     * Synchronized and guarded by the closed flag, so repeated calls close the streams and show
     * dialogs only once.
     */
    private synchronized void close(boolean showError) {
        if (!this.closed) {
            this.closed = true;

            // Each close has its own try so one failure does not skip the rest. If opening failed,
            // the null fields throw here and the exceptions are ignored.
            try {
                this.input.close();
            } catch (Exception e) {
            }

            try {
                this.output.close();
            } catch (Exception e) {
            }

            try {
                this.connection.close();
            } catch (Exception e) {
            }

            this.progressDialog.hide();
            if (showError) {
                MessageBox errorBox;
                (errorBox = new MessageBox(this.screen)).setCaption("Ошибка при подключении!");
                errorBox.addButton("ОК").addClickListener(new CloseAction(this, errorBox));
                errorBox.show();
            }

        }
    }

    static Vector getListeners(ServerSession session) {
        return session.listeners;
    }

    static Object getLock(ServerSession session) {
        return session.lock;
    }

    static boolean isFinished(ServerSession session) {
        return session.finished;
    }

    static DataOutputStream getOutput(ServerSession session) {
        return session.output;
    }

    static void closeSession(ServerSession session, boolean showError) {
        session.close(showError);
    }

    static DataInputStream getInput(ServerSession session) {
        return session.input;
    }

    static void handleAccept(ServerSession session) throws IOException {
        // The lock is held for the whole handoff, including handler.handle, so code synchronizing
        // on getLock waits until the handler returns.
        synchronized(session.lock) {
            session.finished = true;
            session.output.writeByte(0);
            session.output.flush();
            // The progress dialog is hidden after a delay of 600 instead of at once.
            EventScheduler.postDelayed(new HideProgressTask(session), null, 600);
            session.handler.handle(session.target, session.connection, session.input, session.output);
        }
    }

    static void showRejection(ServerSession session) {
        // Closes without the error box, so only the rejection message appears.
        session.close(false);
        MessageBox messageBox = new MessageBox(session.screen);
        // The caption's ending is chosen by the target screen's isEnabled flag.
        String suffix = session.target.screen.isEnabled() ? " отказался." : " отказалась.";
        messageBox.setCaption(session.target.screen.getValue() + suffix);
        messageBox.addButton("ОК").addClickListener(new CancelAction(session, messageBox));
        messageBox.show();
    }

    static MessageBox getProgressDialog(ServerSession session) {
        return session.progressDialog;
    }
}
