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
final class InviteAcceptedHandler implements StreamHandler {
    private final InviteCommand listener;

    InviteAcceptedHandler(InviteCommand listener) {
        this.listener = listener;
    }

    public final void handle(DeviceEntry device, StreamConnection connection, DataInputStream input, DataOutputStream output) {
        final BluetoothGameCanvas canvas = InviteCommand.getBoard(listener);
        BluetoothGameCanvas.getScanner(canvas).stop();
        ScreenManager.show(new GameScreen(3,
                new StoredEntry[] { BluetoothGameCanvas.getLocalPlayer(canvas), device.screen },
                new ConnectionHandle(connection, input, output, device.address)));
    }

    /**
     * The invited side's start and stop never reach the inviting side.
     */
    public final void notifyStart() {
    }

    public final void notifyStop() {
    }
}
