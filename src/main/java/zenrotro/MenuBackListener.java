/*
 * Leaves a Bluetooth dialog for the main menu: the menu screen is rewound to its main page, then
 * shown, then the game's screen-saver guard is disabled.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class MenuBackListener implements SelectListener {

    private final BluetoothDialogs owner;

    MenuBackListener(BluetoothDialogs _owner) {
        owner = _owner;
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().jumpToMainMenu();
        ScreenManager.show(ZenrotroMIDlet.getInstance().getMenus());
        GameScreen.getScreenSaverGuard(BluetoothDialogs.getGame(owner)).disable();
    }

}
