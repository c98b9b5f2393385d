/*
 * Paints the menu background image tiled on a grid fixed to the origin.
 */
package zenrotro;

import javax.microedition.lcdui.Graphics;

import unnamed.Component;

final class TiledBackground extends Component {

    private final MainScreen owner;

    public TiledBackground(MainScreen _owner, Component parent) {
        super(parent);
        owner = _owner;
    }

    /**
     * Columns run from x / width to (x + width) / width: with 64-pixel tiles, x = 100 and width =
     * 50, columns 1 and 2 are drawn at 64 and 128, covering 100 to 150.
     */
    protected final void fillBackground(Graphics g, int x, int y, int width, int height) {
        int bgWidth = MainScreen.getMenuBackground(owner).getWidth();
        int bgHeight = MainScreen.getMenuBackground(owner).getHeight();
        int startX = x / bgWidth;
        int startY = y / bgHeight;
        int endX = (x + width) / bgWidth;
        int endY = (y + height) / bgHeight;
        for (int i = startX; i <= endX; i++)
            for (int j = startY; j <= endY; j++)
                g.drawImage(MainScreen.getMenuBackground(owner), i * bgWidth, j * bgHeight, 0);
    }

}
