/*
 * Enables the board's invite button only while the list has a selection; an index of -1 means none
 * and disables it.
 */
package zenrotro;

import unnamed.ActionListener;
import unnamed.ListView;

final class SelectionChangeListener
        implements ActionListener {
    private final BluetoothGameCanvas board;

    SelectionChangeListener(BluetoothGameCanvas board) {
        this.board = board;
    }

    public final void onAction(ListView list) {
        BluetoothGameCanvas.getInviteButton(this.board).setEnabled(
                list.getSelectedIndex() != -1);
    }
}
