package zenrotro;

import unnamed.PlayerSetupScreen;
import unnamed.Updatable;

/**
 * A letter has landed on the board: the keyboard slides out and uncovers the command bar, cleared
 * for picking the word.
 */
final class ClearInputHandler implements Updatable {
    private final GameScreen screen;

    ClearInputHandler(GameScreen screen) {
        this.screen = screen;
    }

    public final void update() {
        GameScreen.getScorePanel(screen).collapse();
        final PlayerSetupScreen commandBar = GameScreen.getCommandBar(screen);
        commandBar.resetCounter();
        commandBar.updateName("");
        commandBar.setEnabled(true);
        commandBar.setVisible(true);
    }
}
