/*
 * Tracks one current LockableView among the views passed to select, and shares a single
 * SelectionChanger click listener across them. The static accessors let other classes read or
 * replace the current view.
 */
package unnamed;

public final class FocusManager {
    private LockableView current = null;
    private SelectionChanger listener = new SelectionChanger(this);

    public final void select(LockableView view) {
        // Only the first flipped view registered becomes current, and later flipped views are
        // unflipped.
        if (view.isFlipped()) {
            if (this.current == null) {
                this.current = view;
            } else {
                view.setFlipped(false);
            }
        }

        view.addClickListener(this.listener);
    }

    static LockableView getCurrent(FocusManager manager) {
        return manager.current;
    }

    static LockableView setCurrent(FocusManager manager, LockableView view) {
        manager.current = view;
        return view;
    }
}
