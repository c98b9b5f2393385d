package zenrotro;


/**
 * Runs once the menus reach the help loading screen: the first rules page opens if the help is
 * already there and the user has not gone back.
 */
final class FirstHelpPageTask implements Runnable {
    private final MainScreen screen;

    FirstHelpPageTask(MainScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        MainScreen.getScroller(screen).removeFinishListener(this);
        if (!MainScreen.hasReturnedToMenu(screen) && MainScreen.getHelpPages(screen) != null) {
            screen.showHelpPage(0);
        }
    }
}
