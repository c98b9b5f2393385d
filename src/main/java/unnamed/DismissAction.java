package unnamed;

/**
 * Click listener that hides its message box, whichever component fired it.
 */
final class DismissAction implements SelectListener {

    // Message window closed by this action.
    private final MessageBox dialog;

    public final void onSelect(Component self) {
        dialog.hide();
    }

    DismissAction(MessageBox dialog) {
        this.dialog = dialog;
    }

}
