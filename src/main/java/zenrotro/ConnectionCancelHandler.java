package zenrotro;

import unnamed.Runnable2;

/**
 * Runs once the menus reach the help loading screen: the first rules page opens if the help is
 * already there and the user has not gone back.
 */
final class ConnectionCancelHandler implements Runnable2 {
    private final MainScreen screen;

    ConnectionCancelHandler(MainScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        MainScreen.getScroller(screen).removeFinishListener(this);
        if (!MainScreen.isGameRunning(screen) && MainScreen.getLevelScreens(screen) != null) {
            screen.showLevel(0);
        }
    }
}
