package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Стереть": the placed letter leaves the board, and the keyboard comes back with every key.
 */
final class ClearLetterHandler implements SelectListener {
    private final GameScreen screen;

    ClearLetterHandler(GameScreen screen) {
        this.screen = screen;
    }

    public final void onSelect(Component source) {
        GameScreen.getBoard(screen).finishTurn(false, true);
        GameScreen.getCommandBar(screen).setVisible(false);
        GameScreen.getKeyboard(screen).expand();
    }
}
