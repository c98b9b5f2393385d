package zenrotro;


/**
 * Runs once the menus reach the main menu: the menu's own logo takes over from the fixed one, so
 * it slides away with the menu.
 */
final class MenuLogoSwapTask implements Runnable {
    private final MainScreen screen;

    MenuLogoSwapTask(MainScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        MainScreen.getScroller(screen).removeFinishListener(this);
        MainScreen.getMainMenu(screen).showLogo();
        MainScreen.getLogoView(screen).setVisible(false);
    }
}
