package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ResultListener implements SelectListener {

    private final BluetoothDialogs owner;

    ResultListener(BluetoothDialogs _owner) {
        owner = _owner;
    }

    /**
     * The input panel is stopped before dialog C is hidden.
     */
    public final void onSelect(Component source) {
        GameScreen.getInputPanel(BluetoothDialogs.getGame(owner)).stop();
        BluetoothDialogs.getDialogC(owner).hide();
    }

}
