/*
 * Passes the selected Dropdown to ChatDialog.scrollHistory. Any other source type throws
 * ClassCastException.
 */
package unnamed;

final class ShowScreenAction implements SelectListener {
    ShowScreenAction(ChatDialog owner) {
        this.owner = owner;
    }

    public final void onSelect(Component source) {
        ChatDialog.scrollHistory(this.owner, (Dropdown)source);
    }

    private final ChatDialog owner;
}
