package zenrotro;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

import unnamed.ConnectionHandle;
import unnamed.DeviceEntry;
import unnamed.StreamHandler;

/**
 * Starts the inviting side's game once the invited phone accepts: the search stops and the game
 * runs in mode 3 over the invitation's connection.
 */
final class ConnectionHandler implements StreamHandler {
    private final WordSelectListener listener;

    ConnectionHandler(WordSelectListener listener) {
        this.listener = listener;
    }

    public final void handle(DeviceEntry device, StreamConnection connection, DataInputStream input, DataOutputStream output) {
        final BluetoothGameCanvas canvas = WordSelectListener.getBoard(listener);
        BluetoothGameCanvas.getConnector(canvas).stop();
        ScreenManager.show(new GameScreen(3,
                new StoredEntry[] { BluetoothGameCanvas.getRemotePlayer(canvas), device.screen },
                new ConnectionHandle(connection, input, output, device.title)));
    }

    /**
     * The invited side's start and stop never reach the inviting side.
     */
    public final void notifyStart() {
    }

    public final void notifyStop() {
    }
}
