/*
 * Hides the message box it was built with when selected; the GameMenuListener argument is not
 * stored.
 */
package zenrotro;

import unnamed.Component;
import unnamed.MessageBox;
import unnamed.SelectListener;

final class DialogCancelListener implements SelectListener {

    private final MessageBox dialog;

    DialogCancelListener(GameMenuListener _owner, MessageBox _dialog) {
        dialog = _dialog;
    }

    public final void onSelect(Component source) {
        dialog.hide();
    }

}
