/*
 * Selecting it rewinds the shared menu screen to the main menu before showing it, then turns off
 * the game's screen-saver guard; no Bluetooth call is made.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ReturnMenuListener implements SelectListener {

    private final BluetoothDialogs owner;

    ReturnMenuListener(BluetoothDialogs _owner) {
        owner = _owner;
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().jumpToMainMenu();
        ScreenManager.show(ZenrotroMIDlet.getInstance().getMenus());
        GameScreen.getScreenSaverGuard(BluetoothDialogs.getGame(owner)).disable();
    }

}
