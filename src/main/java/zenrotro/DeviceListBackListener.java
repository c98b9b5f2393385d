package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class DeviceListBackListener
        implements SelectListener {
    private final MainScreen screen;
    private final BluetoothGameCanvas board;

    DeviceListBackListener(BluetoothGameCanvas board, MainScreen screen) {
        this.board = board;
        this.screen = screen;
    }

    /**
     * showLobby scrolls to the lobby, then the list screen's scanner stops searching.
     */
    public final void onSelect(Component component) {
        this.screen.showLobby();
        BluetoothGameCanvas.getScanner(this.board).stop();
    }
}
