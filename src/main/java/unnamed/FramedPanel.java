/*
 * A black-backed panel with a tiled image frame that slides into and out of view. show places it
 * centred horizontally just above the parent's top and tweens it to the vertical centre. hide
 * tweens it below the parent's bottom edge and makes it invisible once the tween finishes.
 * fillBackground draws the white interior, tiles the four edges and puts a rotated corner image at
 * each corner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import zenrotro.GameImages;

public class FramedPanel extends Component {
    private Tween menu = new Tween(this, 2);

    public FramedPanel(Component parent) {
        super(parent);
        this.setBackgroundColor(0);
    }

    public void show() {
        this.setEnabled(true);
        this.attach();
        this.setPosition((this.getParent().getWidth2() - this.getWidth2()) / 2, -this.getHeight2());
        this.menu.moveTo(this.getBounds().getX(), (this.getParent().getHeight2() - this.getHeight2()) / 2);
        this.setVisible(true);
    }

    public final void hide() {
        this.setEnabled(false);
        this.detach();
        // The finish listener is one-shot and removes itself after hiding, so a later show is not
        // hidden when its own tween ends.
        this.menu.addFinishListener(new Runnable() {
            public final void run() {
                FramedPanel.this.setVisible(false);
                FramedPanel.this.menu.removeFinishListener(this);
            }
        });
        this.menu.moveTo(this.getBounds().getX(), this.getParent().getHeight2());
    }

    protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
        super.fillBackground(graphics, x, y, width, height);
        // Frame thickness equals the pressed hint image's height, and 16777215 fills the interior
        // white.
        int border = GameImages.getHintPressedImage().getHeight();
        graphics.setColor(16777215);
        graphics.fillRect(border, border, this.getWidth2() - (border << 1), this.getHeight2() - (border << 1));
        Image edge = GameImages.getHintPressedImage();

        // top and bottom edges
        for(int pos = border; pos < this.getWidth2() - border; pos += edge.getWidth()) {
            // Clips the last tile so it stops at the far border. With width 100, border 8 and tile
            // width 30, tiles start at 8, 38 and 68, and the last is cut to 24 so it ends at 92.
            int remaining = this.getWidth2() - border - pos;
            graphics.drawRegion(edge, 0, 0, Math.min(remaining, edge.getWidth()), edge.getHeight(), Sprite.TRANS_MIRROR_ROT180, pos, 0, 0);
            graphics.drawRegion(edge, 0, 0, Math.min(remaining, edge.getWidth()), edge.getHeight(), Sprite.TRANS_NONE, pos, this.getHeight2() - border, 0);
        }

        // left and right edges
        for(int pos = border; pos < this.getHeight2() - border; pos += edge.getWidth()) {
            // Rotated by 90 or 270 degrees, the tile's width runs vertically, so both the step and
            // the clip use edge.getWidth().
            int remaining = this.getHeight2() - border - pos;
            graphics.drawRegion(edge, 0, 0, Math.min(remaining, edge.getWidth()), edge.getHeight(), Sprite.TRANS_ROT90, 0, pos, 0);
            graphics.drawRegion(edge, 0, 0, Math.min(remaining, edge.getWidth()), edge.getHeight(), Sprite.TRANS_ROT270, this.getWidth2() - border, pos, 0);
        }

        Image corner = GameImages.getHintImage();
        graphics.drawRegion(corner, 0, 0, corner.getWidth(), corner.getHeight(), Sprite.TRANS_ROT90, 0, 0, 0);
        graphics.drawRegion(corner, 0, 0, corner.getWidth(), corner.getHeight(), Sprite.TRANS_NONE, 0, this.getHeight2() - border, 0);
        graphics.drawRegion(corner, 0, 0, corner.getWidth(), corner.getHeight(), Sprite.TRANS_ROT180, this.getWidth2() - border, 0, 0);
        graphics.drawRegion(corner, 0, 0, corner.getWidth(), corner.getHeight(), Sprite.TRANS_ROT270, this.getWidth2() - border, this.getHeight2() - border, 0);
    }
}
