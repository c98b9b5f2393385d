package zenrotro;

import unnamed.Component;
import unnamed.MessageBox;
import unnamed.SelectListener;

final class ConnectListener implements SelectListener {

    private final BluetoothDialogs owner;

    ConnectListener(BluetoothDialogs _owner) {
        owner = _owner;
    }

    /**
     * Dialog B is created anew on each selection, replacing any earlier one, and is shown before
     * the Bluetooth session searches the opponent's device again.
     */
    public final void onSelect(Component source) {
        BluetoothDialogs.getDialogA(owner).hide();
        BluetoothDialogs.setDialogB(owner, new MessageBox(BluetoothDialogs.getGame(owner)));
        BluetoothDialogs.getDialogB(owner).setCaption("Подключение...");
        BluetoothDialogs.getDialogB(owner).show();
        GameScreen.getBluetoothSession(BluetoothDialogs.getGame(owner)).startServiceSearch();
    }

}
