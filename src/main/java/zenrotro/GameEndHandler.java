package zenrotro;

import unnamed.GameEndListener;
import unnamed.GameResultDialog;

/**
 * The board is full: the link closes, the result shows and the game screen locks.
 */
final class GameEndHandler implements GameEndListener {
    private final GameScreen screen;

    GameEndHandler(GameScreen screen) {
        this.screen = screen;
    }

    public final void onGameEnd() {
        if (GameScreen.getBluetoothSession(screen) != null) {
            GameScreen.getBluetoothSession(screen).close();
        }
        GameScreen.endGame(screen);
        new GameResultDialog(screen, GameScreen.getGame(screen), GameScreen.getMode(screen), null).show();
    }
}
