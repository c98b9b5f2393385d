package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Стереть": the placed letter leaves the board, and the keyboard comes back with every key.
 */
final class GameInitHandler implements SelectListener {
    private final GameScreen screen;

    GameInitHandler(GameScreen screen) {
        this.screen = screen;
    }

    public final void onSelect(Component source) {
        GameScreen.getInputField(screen).finishTurn(false, true);
        GameScreen.getCommandBar(screen).setVisible(false);
        GameScreen.getScorePanel(screen).expand();
    }
}
