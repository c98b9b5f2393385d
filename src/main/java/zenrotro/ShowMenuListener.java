/*
 * Rewinds the menus object to its main page before showing it, so the screen opens there, and only
 * then disables the game's screen-saver guard.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ShowMenuListener implements SelectListener {

    private final BluetoothDialogs owner;

    ShowMenuListener(BluetoothDialogs _owner) {
        owner = _owner;
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().jumpToMainMenu();
        ScreenManager.show(ZenrotroMIDlet.getInstance().getMenus());
        GameScreen.getScreenSaverGuard(BluetoothDialogs.getGame(owner)).disable();
    }

}
