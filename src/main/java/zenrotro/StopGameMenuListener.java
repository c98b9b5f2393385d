package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class StopGameMenuListener implements SelectListener {

    private final GameMenuListener owner;

    StopGameMenuListener(GameMenuListener _owner) {
        owner = _owner;
    }

    /**
     * In modes 2 and 3 the Bluetooth session is disconnected before leaving. Other modes go straight to
     * the settings page.
     */
    public final void onSelect(Component source) {
        MainScreen menus;
        if ((GameScreen.getMode(GameMenuListener.getGame(owner)) == 3) || (GameScreen.getMode(GameMenuListener.getGame(owner)) == 2))
            GameScreen.getBluetoothSession(GameMenuListener.getGame(owner)).disconnect();
        menus = ZenrotroMIDlet.getInstance().getMenus();
        menus.jumpToLobby();
        ScreenManager.show(menus);
        GameScreen.getScreenSaverGuard(GameMenuListener.getGame(owner)).disable();
    }

}
