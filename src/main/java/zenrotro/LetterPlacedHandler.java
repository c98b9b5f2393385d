package zenrotro;

import unnamed.CommandBar;
import unnamed.Updatable;

/**
 * A letter has landed on the board: the keyboard slides out and uncovers the command bar, cleared
 * for picking the word.
 */
final class LetterPlacedHandler implements Updatable {
    private final GameScreen screen;

    LetterPlacedHandler(GameScreen screen) {
        this.screen = screen;
    }

    public final void update() {
        GameScreen.getKeyboard(screen).collapse();
        final CommandBar commandBar = GameScreen.getCommandBar(screen);
        commandBar.resetTries();
        commandBar.setWord("");
        commandBar.setEnabled(true);
        commandBar.setVisible(true);
    }
}
