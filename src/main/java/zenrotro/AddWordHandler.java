package zenrotro;

import unnamed.Component;
import unnamed.MessageBox;
import unnamed.SelectListener;

/**
 * "Да" to a word the dictionary lacks: the word joins the user's words and is played.
 */
final class AddWordHandler implements SelectListener {
    private final WordConfirmListener owner;
    private final MessageBox dialog;

    AddWordHandler(WordConfirmListener owner, MessageBox dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onSelect(Component source) {
        dialog.hide();
        GameScreen.submitMove(WordConfirmListener.getGame(owner));
    }
}
