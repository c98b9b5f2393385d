/*
 * Flippable component that fills its background only when the colour is not zero. It draws one
 * quarter-width frame of the close image, chosen by enabled and flipped and centred vertically,
 * and then the caption 5 px to the right of the frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import zenrotro.GameImages;

public final class StatusIcon extends FlippableView {
	
	public StatusIcon(Component parent) {
		super(parent);
		setBackgroundColor(0x000000);
	}
	
	protected final void fillBackground(Graphics g, int x, int y, int width, int height) {
		// The constructor sets colour 0, so by default nothing is filled here.
		if(getBackgroundColor() != 0) {
			g.setColor(getBackgroundColor());
			g.fillRect(x, y, width, height);
		}
		
		int frameWidth = GameImages.getCloseImage().getWidth() / 4;
		int row = isEnabled() ? 0 : 2;
		int col = isFlipped() ? 0 : 1;
		
		// Frame index = row + col: enabled and flipped gives 0, enabled 1, disabled and flipped 2,
		// disabled 3. For an image 80 px wide, frame 3 starts at source x 60.
		g.drawRegion(GameImages.getCloseImage(), frameWidth * (row + col), 0, frameWidth, GameImages.getCloseImage().getHeight(), 0, 0, (getHeight2() - GameImages.getCloseImage().getHeight()) / 2, 0);
		
		g.setFont(getFont());
		g.setColor(getTextColor());
		g.drawString(getCaption(), frameWidth + 5, (getHeight2() - getFont().getHeight()) / 2, 0);
	}

}
