/*
 * Handles the command bar's done action by reading the board's answer. In Bluetooth modes 2 and 3,
 * when checkWord returns 1, it opens the peer confirmation dialog and stops. Otherwise the current
 * player, which must be a local ConfirmFilter, plays the word. The command bar is disabled only
 * for play results 0 and 1; other results leave it enabled.
 */
package zenrotro;

import unnamed.Component;
import unnamed.ConfirmFilter;
import unnamed.MenuEntry;
import unnamed.SelectListener;

final class MoveListener
        implements SelectListener {
    private final GameScreen screen;

    private MoveListener(GameScreen screen, byte marker) {
        this.screen = screen;
    }

    public final void onSelect(Component component) {
        final MenuEntry entry = GameScreen.getBoard(this.screen).getAnswer();
        final ConfirmFilter filter = (ConfirmFilter) GameScreen.getGame(this.screen)
                .getCurrentPlayer();
        if ((GameScreen.getMode(this.screen) == 3)
                || (GameScreen.getMode(this.screen) == 2))
            if ((GameScreen.getGame(this.screen).checkWord(entry.getTitle()) == 1)) {
                GameScreen.showConfirmationDialog(this.screen);
                return;
            }
        final int result = filter.playWord(entry);
        if ((result == 0) || (result == 1))
            GameScreen.getCommandBar(this.screen).setEnabled(false);
    }

    MoveListener(GameScreen screen) {
        this(screen, (byte) 0);
    }
}
