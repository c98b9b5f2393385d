package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class MenuResumeListener implements SelectListener {

    private final BluetoothDialogs owner;

    MenuResumeListener(BluetoothDialogs _owner) {
        owner = _owner;
    }

    /**
     * Unlike the other back-to-menu listeners, this one stops the Bluetooth session's wait for the
     * opponent to connect again before leaving.
     */
    public final void onSelect(Component source) {
        GameScreen.getBluetoothSession(BluetoothDialogs.getGame(owner)).cancelReconnectWait();
        ZenrotroMIDlet.getInstance().getMenus().jumpToMainMenu();
        ScreenManager.show(ZenrotroMIDlet.getInstance().getMenus());
        GameScreen.getScreenSaverGuard(BluetoothDialogs.getGame(owner)).disable();
    }

}
