package unnamed;

import zenrotro.GameImages;

/**
 * Panel that slides in from the top or bottom edge of its parent, leaving only its title row
 * visible while closed.
 */
public class SlidePanel extends Component {

    // Title row shown at the panel's edge.
    private MenuRow titleBar;

    // True if the panel hangs above the top edge and opens downward.
    private boolean opensDownward;

    // Tool for the slider animation.
    private Tween slider = new Tween(this);

    // Current state of the panel.
    private boolean open = false;

    public SlidePanel(Component parent, boolean opensDownward, String title, int height) {
        super(parent);
        this.opensDownward = opensDownward;
        titleBar = new MenuRow(this);
        titleBar.setUpsideDown(opensDownward);
        titleBar.setLabel(title);
        // The height argument sets the title row's width; the row's height follows the empty-cell
        // image.
        titleBar.setSize(height, GameImages.getEmptyCellImage().getHeight());
        titleBar.setVisible(true);
        setBackgroundColor(0x00000000);
    }

    // Returns true if the panel is opened.
    public final boolean isOpen() {
        return open;
    }

    // Sets the text colour of the title row.
    public final void setTitleTextColor(int color) {
        titleBar.setTextColor(color);
    }

    // Returns the title row component.
    protected final MenuRow getTitleBar() {
        return titleBar;
    }

    // Sets the size of the panel and corrects the positions of auxiliary components.
    public final void setSize(int width, int height) {
        super.setSize(width, height);
        titleBar.setPosition(
                getWidth2() - titleBar.getWidth2(),
                opensDownward ? getHeight2() - titleBar.getHeight2() : 0
        );
        // Closed position, right-aligned in the parent. With opensDownward the panel hangs above the
        // top edge: a 300-pixel panel with a 40-pixel title row sits at y = -260, so only its
        // bottom title row shows.
        if (opensDownward) {
            setPosition(getParent().getWidth2() - getWidth2(), -getHeight2() + titleBar.getHeight2());
        } else {
            setPosition(getParent().getWidth2() - getWidth2(), getParent().getHeight2() - titleBar.getHeight2());
        }
    }

    // Opens the panel with a slider animation.
    public final void openPanel() {
        if (opensDownward) {
            // Opening keeps the current x and moves only vertically, to y = 0 or flush with the
            // parent's bottom.
            slider.moveTo(getBounds().getX(), 0);
        } else {
            slider.moveTo(getBounds().getX(), getParent().getHeight2() - getHeight2());
        }
        attach();
        open = true;
    }

    // Closes the panel with a slider animation.
    public final void closePanel() {
        if (opensDownward) {
            slider.moveTo(getParent().getWidth2() - getWidth2(), -getHeight2() + titleBar.getHeight2());
        } else {
            slider.moveTo(getParent().getWidth2() - getWidth2(), getParent().getHeight2() - titleBar.getHeight2());
        }
        detach();
        open = false;
    }

    static boolean isPanelOpen(SlidePanel panel) {
        return panel.open;
    }

}
