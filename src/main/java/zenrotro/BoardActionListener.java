package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class BoardActionListener
        implements SelectListener {
    private final MainScreen screen;
    private final BluetoothGameCanvas board;

    BoardActionListener(BluetoothGameCanvas board, MainScreen screen) {
        this.board = board;
        this.screen = screen;
    }

    /**
     * showHelp scrolls to the lobby, then the canvas's connector stops searching.
     */
    public final void onSelect(Component component) {
        this.screen.showHelp();
        BluetoothGameCanvas.getConnector(this.board).stop();
    }
}
