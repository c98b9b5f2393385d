package zenrotro;


/**
 * Runs once the keyboard has slid in for a local turn: the command bar and the waiting picture it
 * covered go, and the handler leaves the keyboard.
 */
final class KeyboardShownTask implements Runnable {
    private final GameListener listener;

    KeyboardShownTask(GameListener listener) {
        this.listener = listener;
    }

    public final void run() {
        final GameScreen screen = GameListener.getGameScreen(listener);
        GameScreen.getKeyboard(screen).removeSlideListener(this);
        GameScreen.getCommandBar(screen).setVisible(false);
        GameScreen.getWaitingPanel(screen).hideRight();
    }
}
