/*
 * Mirrors device discovery into the board's device list, adding each found entry and removing each
 * entry reported gone, through the board's static accessor.
 */
package zenrotro;

import unnamed.DeviceEntry;
import unnamed.StateListener;

final class BoardListListener
        implements StateListener {
    private final BluetoothGameCanvas board;

    BoardListListener(BluetoothGameCanvas board) {
        this.board = board;
    }

    public final void onDeviceFound(DeviceEntry entry) {
        BluetoothGameCanvas.getDeviceList(this.board).addItem(entry);
    }

    public final void onDeviceRemoved(DeviceEntry entry) {
        BluetoothGameCanvas.getDeviceList(this.board).removeItem(entry);
    }
}
