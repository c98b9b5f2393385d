/*
 * The error dialog's "ОК" button hides the dialog that ScreenManager last built.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ErrorDialogCloseListener implements SelectListener {

    public final void onSelect(Component source) {
        ScreenManager.getErrorDialog().hide();
    }

}
