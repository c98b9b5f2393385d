/*
 * Select listener that hides its message box on any selection; the screen argument is not stored.
 */
package zenrotro;

import unnamed.Component;
import unnamed.MessageBox;
import unnamed.SelectListener;

final class DialogCloseListener
        implements SelectListener {
    private final MessageBox dialog;

    DialogCloseListener(WordFileScreen screen, MessageBox dialog) {
        this.dialog = dialog;
    }

    public final void onSelect(Component component) {
        this.dialog.hide();
    }
}
