package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class MenuResumeListener implements SelectListener {

    private final BluetoothDialogs owner;

    MenuResumeListener(BluetoothDialogs _owner) {
        owner = _owner;
    }

    /**
     * Unlike the other back-to-menu listeners, this one clears the game's input panel before
     * leaving.
     */
    public final void onSelect(Component source) {
        GameScreen.getInputPanel(BluetoothDialogs.getGame(owner)).clear();
        ZenrotroMIDlet.getInstance().getMenus().showNewGame();
        ScreenManager.show(ZenrotroMIDlet.getInstance().getMenus());
        GameScreen.getScreenSaverGuard(BluetoothDialogs.getGame(owner)).restore();
    }

}
