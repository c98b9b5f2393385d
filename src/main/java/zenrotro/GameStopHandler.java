package zenrotro;

import unnamed.Runnable2;

/**
 * Runs once the keyboard has slid in for a local turn: the command bar and the waiting picture it
 * covered go, and the handler leaves the keyboard.
 */
final class GameStopHandler implements Runnable2 {
    private final GameListener listener;

    GameStopHandler(GameListener listener) {
        this.listener = listener;
    }

    public final void execute() {
        final GameScreen screen = GameListener.getGameScreen(listener);
        GameScreen.getScorePanel(screen).removeFocusListener(this);
        GameScreen.getCommandBar(screen).setVisible(false);
        GameScreen.getHintPanel(screen).hideRight();
    }
}
