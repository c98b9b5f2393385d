/*
 * Selecting the button closes the message box captured at construction; the GameMenuListener
 * argument is not stored.
 */
package zenrotro;

import unnamed.Component;
import unnamed.MessageBox;
import unnamed.SelectListener;

final class DialogOkListener implements SelectListener {

    private final MessageBox dialog;

    DialogOkListener(GameMenuListener _owner, MessageBox _dialog) {
        dialog = _dialog;
    }

    public final void onSelect(Component source) {
        dialog.hide();
    }

}
