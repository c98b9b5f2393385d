/*
 * Maps the in-game menu's integer commands onto the GameScreen. The first two close the menu panel
 * and act at once on the current player, which must be a ConfirmFilter or the cast throws. The
 * last two build a fresh yes/no MessageBox on every selection, and each "Нет" listener is given
 * its own dialog so that it can hide it. Values outside 1 to 4 do nothing.
 */
package zenrotro;

import unnamed.ConfirmFilter;
import unnamed.GameMenu;
import unnamed.IntListener;
import unnamed.MessageBox;
import unnamed.SelectListener;

/**
 * The in-game menu's commands: 1 passes the turn, 2 surrenders, 3 leaves for the menus and 4 ends
 * the MIDlet, each of the last two after a confirmation.
 */
final class GameMenuListener implements IntListener {
    private final GameScreen game;
    private final GameMenu menu;

    GameMenuListener(GameScreen game, GameMenu menu) {
        this.game = game;
        this.menu = menu;
    }

    public final void onValueChanged(int value) {
        switch (value) {
            case 1:
                menu.closePanel();
                ((ConfirmFilter) GameScreen.getGame(game).getCurrentPlayer()).passTurn();
                break;
            case 2:
                menu.closePanel();
                ((ConfirmFilter) GameScreen.getGame(game).getCurrentPlayer()).surrender();
                break;
            case 3:
                // A new dialog each time, so no dialog state carries over between selections.
                final MessageBox toMenu = new MessageBox(game);
                toMenu.setCaption("Выйти в меню?");
                toMenu.addButton("Да").addClickListener(new StopGameMenuListener(this));
                toMenu.addButton("Нет").addClickListener(new DialogCancelListener(this, toMenu));
                toMenu.show();
                break;
            case 4:
                final MessageBox toExit = new MessageBox(game);
                toExit.setCaption("Выйти из игры?");
                toExit.addButton("Да").addClickListener(new ExitAppListener(this));
                toExit.addButton("Нет").addClickListener(new DialogOkListener(this, toExit));
                toExit.show();
                break;
        }
    }

    /**
     * The dialogs' button listeners hold only this object and reach the game screen through this
     * accessor.
     */
    static GameScreen getGame(GameMenuListener listener) {
        return listener.game;
    }
}
