/*
 * A round button that toggles a flipped state on each release inside its bounds. While it is
 * flipped, its stored colours hold first with second swapped and third with fourth swapped.
 */
package unnamed;

public class FlippableView extends RoundButton {
    private boolean flipped = false;

    public FlippableView(Component parent) {
        super(parent);
    }

    public final boolean isFlipped() {
        return this.flipped;
    }

    public final void setFlipped(boolean flipped) {
        // Returns early when nothing changes, so a repeated call does not swap the colours back.
        if (this.flipped == flipped) {
            return;
        }
        this.flipped = flipped;
        Bounds colors = super.getColors();
        super.setColors(new Bounds(colors.second(), colors.first(), colors.fourth(), colors.third()));
    }

    /**
     * The swap is its own inverse, so setColors applies it and getColors undoes it, and callers
     * always see unflipped colours.
     */
    public final void setColors(Bounds colors) {
        if (!this.flipped) {
            super.setColors(colors);
        } else {
            super.setColors(new Bounds(colors.second(), colors.first(), colors.fourth(), colors.third()));
        }
    }

    public final Bounds getColors() {
        Bounds colors = super.getColors();
        return !this.flipped ? colors : new Bounds(colors.second(), colors.first(), colors.fourth(), colors.third());
    }

    protected void notifyHandlers(Event event) {
        // Event coordinates are local, so the bounds origin is added before the test. Handlers are
        // notified whether or not the toggle happened.
        if (event.getType() == Event.EVENT_RELEASE && this.isAttached() && this.getBounds().contains(event.getX() + this.getBounds().getX(), event.getY() + this.getBounds().getY())) {
            this.setSuppressed(true);
            this.setFlipped(!this.flipped);
            this.setSuppressed(false);
        }

        super.notifyHandlers(event);
    }
}
