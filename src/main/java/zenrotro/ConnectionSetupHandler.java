package zenrotro;

import unnamed.Runnable2;

/**
 * Runs once the menus reach the main menu: the menu's own logo takes over from the fixed one, so
 * it slides away with the menu.
 */
final class ConnectionSetupHandler implements Runnable2 {
    private final MainScreen screen;

    ConnectionSetupHandler(MainScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        MainScreen.getScroller(screen).removeFinishListener(this);
        MainScreen.getNewGameScreen(screen).showLogo();
        MainScreen.getLogoScreen(screen).setVisible(false);
    }
}
