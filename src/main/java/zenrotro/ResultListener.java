package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ResultListener implements SelectListener {

    private final BluetoothDialogs owner;

    ResultListener(BluetoothDialogs _owner) {
        owner = _owner;
    }

    /**
     * The opponent is told that the word is declined before dialog C is hidden.
     */
    public final void onSelect(Component source) {
        GameScreen.getBluetoothSession(BluetoothDialogs.getGame(owner)).sendWordDeclined();
        BluetoothDialogs.getDialogC(owner).hide();
    }

}
