package zenrotro;

import unnamed.Component;
import unnamed.DeviceEntry;
import unnamed.SelectListener;
import unnamed.ServerSession;

final class WordSelectListener
        implements SelectListener {
    private final BluetoothGameCanvas board;

    WordSelectListener(BluetoothGameCanvas canvas) {
        this.board = canvas;
    }

    public final void onSelect(Component component) {
        // Index -1 means nothing is selected, so there is no device to connect to.
        if (BluetoothGameCanvas.getBoard(this.board).getSelectedIndex() == -1) return;
        final DeviceEntry device = (DeviceEntry) BluetoothGameCanvas.getBoard(this.board).getItem(BluetoothGameCanvas.getBoard(this.board).getSelectedIndex());
        // Each click makes a new ServerSession; its ConnectionHandler receives this listener to
        // reach the canvas.
        final ServerSession serverSession = new ServerSession();
        serverSession.addListener(new ConnectionHandler(this));
        serverSession.connect(this.board, BluetoothGameCanvas.getRemotePlayer(this.board), device);
    }

    static BluetoothGameCanvas getBoard(WordSelectListener listener) {
        return listener.board;
    }
}
