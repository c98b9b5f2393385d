/*
 * Drops every event while flipped, so a flipped view cannot be toggled back by its own release.
 */
package unnamed;

public class LockableView extends FlippableView {
    public LockableView(Component parent) {
        super(parent);
    }

    protected final void notifyHandlers(Event event) {
        if (!this.isFlipped()) {
            super.notifyHandlers(event);
        }

    }
}
