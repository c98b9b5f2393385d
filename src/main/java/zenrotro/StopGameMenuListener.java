package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class StopGameMenuListener implements SelectListener {

    private final ExitConfirmListener owner;

    StopGameMenuListener(ExitConfirmListener _owner) {
        owner = _owner;
    }

    /**
     * In modes 2 and 3 the input panel is disconnected before leaving. Other modes go straight to
     * the settings page.
     */
    public final void onSelect(Component source) {
        MainScreen menus;
        if ((GameScreen.getMode(ExitConfirmListener.getGame(owner)) == 3) || (GameScreen.getMode(ExitConfirmListener.getGame(owner)) == 2))
            GameScreen.getInputPanel(ExitConfirmListener.getGame(owner)).disconnect();
        menus = ZenrotroMIDlet.getInstance().getMenus();
        menus.showSettings();
        ScreenManager.show(menus);
        GameScreen.getScreenSaverGuard(ExitConfirmListener.getGame(owner)).resume();
    }

}
