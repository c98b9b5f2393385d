/*
 * Runs on the session's reader thread, reading command bytes and handing each to the session until
 * byte 14 ends the loop normally. An IOException is ignored while the session is closing.
 * Otherwise ConnectionLostTask is posted, so the loss is handled on the scheduler thread.
 */
package unnamed;

import java.io.IOException;

final class MessageReader implements Runnable {

    private final BluetoothSession session;

    MessageReader(BluetoothSession session) {
        super();
        this.session = session;
    }

    public final void run() {
        try {
            byte type;
            while ((type = BluetoothSession.getInput(session).readByte()) != 14) {
                BluetoothSession.handleCommand(session, type);
            }
        } catch (IOException ex1) {
            if (BluetoothSession.isClosing(session)) {
                return;
            }
            EventScheduler.post(new ConnectionLostTask(this), null);
        }
    }

    static BluetoothSession getSession(MessageReader self) {
        return self.session;
    }
}
