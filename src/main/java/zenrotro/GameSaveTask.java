package zenrotro;

import unnamed.GameEndListener;
import unnamed.ResultScreen;

/**
 * The board is full: the link closes, the result shows and the game screen locks.
 */
final class GameSaveTask implements GameEndListener {
    private final GameScreen screen;

    GameSaveTask(GameScreen screen) {
        this.screen = screen;
    }

    public final void onGameEnd() {
        if (GameScreen.getInputPanel(screen) != null) {
            GameScreen.getInputPanel(screen).close();
        }
        GameScreen.endGame(screen);
        new ResultScreen(screen, GameScreen.getGame(screen), GameScreen.getMode(screen), null).show();
    }
}
