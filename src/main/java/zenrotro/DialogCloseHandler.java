package zenrotro;

import unnamed.Component;
import unnamed.MessageBox;
import unnamed.SelectListener;

/**
 * "Нет" to a word the dictionary lacks: only the dialog closes.
 */
final class DialogCloseHandler implements SelectListener {
    private final MessageBox dialog;

    DialogCloseHandler(WordConfirmListener owner, MessageBox dialog) {
        this.dialog = dialog;
    }

    public final void onSelect(Component source) {
        dialog.hide();
    }
}
