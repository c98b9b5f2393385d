/*
 * Confirms a word before it is added: in modes 0 and 1 it asks with a yes/no dialog naming the
 * lower-cased word, and in other modes it hands over to the game's confirmation dialog.
 */
package zenrotro;

import unnamed.Component;
import unnamed.MenuButton;
import unnamed.MessageBox;
import unnamed.SelectListener;

final class WordConfirmListener implements SelectListener {

    private final GameScreen game;

    private WordConfirmListener(GameScreen _game, byte unused) {
        game = _game;
    }

    public final void onSelect(Component source) {
        if ((GameScreen.getMode(game) != 0) && (GameScreen.getMode(game) != 1)) {
            GameScreen.showConfirmationDialog(game);
            return;
        }
        
        // A new dialog is built on each selection, and both the Yes and No handlers are given this
        // dialog.
        final MessageBox dialog = new MessageBox(game);
        dialog.setCaption("Вы уверены в существовании слова \""
            + GameScreen.getBoard(game).getWord().toLowerCase() + "\"?");
        MenuButton btnYes = dialog.addButton("Да");
        btnYes.addClickListener(new AddWordHandler(this, dialog));
        MenuButton btnNo = dialog.addButton("Нет");
        btnNo.addClickListener(new DialogCloseHandler(this, dialog));
        dialog.show();
    }

    WordConfirmListener(GameScreen _game) {
        this(_game, (byte)0);
    }

    static GameScreen getGame(WordConfirmListener _self) {
        return _self.game;
    }

}
