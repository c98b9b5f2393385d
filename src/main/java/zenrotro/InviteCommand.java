/*
 * Invites the device picked in the canvas's device list to a game. Each selection opens a new
 * server session, and that session's InviteAcceptedHandler starts the game once the invitation is
 * accepted.
 */
package zenrotro;

import unnamed.Component;
import unnamed.DeviceEntry;
import unnamed.SelectListener;
import unnamed.ServerSession;

final class InviteCommand
        implements SelectListener {
    private final BluetoothGameCanvas board;

    InviteCommand(BluetoothGameCanvas canvas) {
        this.board = canvas;
    }

    public final void onSelect(Component component) {
        // With nothing picked the index is -1, and the click does nothing.
        if (BluetoothGameCanvas.getDeviceList(this.board).getSelectedIndex() == -1) return;
        final DeviceEntry device = (DeviceEntry) BluetoothGameCanvas.getDeviceList(this.board).getItem(BluetoothGameCanvas.getDeviceList(this.board).getSelectedIndex());
        // Each click makes a new ServerSession; its InviteAcceptedHandler receives this listener to
        // reach the canvas.
        final ServerSession serverSession = new ServerSession();
        serverSession.addListener(new InviteAcceptedHandler(this));
        serverSession.connect(this.board, BluetoothGameCanvas.getLocalPlayer(this.board), device);
    }

    /**
     * InviteAcceptedHandler uses this to reach the canvas's scanner and its local player.
     */
    static BluetoothGameCanvas getBoard(InviteCommand listener) {
        return listener.board;
    }
}
