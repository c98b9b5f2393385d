/*
 * Answers the overwrite question put before an export, keeping the screen and its dialog so it can
 * close one and drive the other.
 */
package zenrotro;

import unnamed.Component;
import unnamed.MessageBox;
import unnamed.SelectListener;

/**
 * "Да" to overwriting a file: the export goes ahead.
 */
final class OverwriteConfirmListener implements SelectListener {
    private final WordFileScreen screen;
    private final MessageBox dialog;

    OverwriteConfirmListener(WordFileScreen screen, MessageBox dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    public final void onSelect(Component source) {
        // The dialog goes first, and the file name is read from the field at click time.
        dialog.hide();
        WordFileScreen.doExport(screen, WordFileScreen.getFileNameField(screen).getText());
    }
}
