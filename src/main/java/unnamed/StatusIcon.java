package unnamed;

import javax.microedition.lcdui.Graphics;

import zenrotro.GameImages;

public final class StatusIcon extends FlippableView {
	
	public StatusIcon(Component parent) {
		super(parent);
		setBackgroundColor(0x000000);
	}
	
	protected final void fillBackground(Graphics g, int parentOffsetX, int parentOffsetY, int currentClipWidth2, int currentClipHeight2) {
		// A zero background skips the fill, so the black set in the constructor draws nothing.
		if(getBackgroundColor() != 0) {
			g.setColor(getBackgroundColor());
			g.fillRect(parentOffsetX, parentOffsetY, currentClipWidth2, currentClipHeight2);
		}
		
		// The close image is a strip of four equal frames; index row + col gives enabled 0 or 1
		// and disabled 2 or 3, e.g. disabled and not flipped picks frame 3.
		int width2 = GameImages.getCloseImage().getWidth() / 4;
		int row = isEnabled() ? 0 : 2;
		int col = isFlipped() ? 0 : 1;
		
		g.drawRegion(GameImages.getCloseImage(), width2 * (row + col), 0, width2, GameImages.getCloseImage().getHeight(), 0, 0, (getHeight2() - GameImages.getCloseImage().getHeight()) / 2, 0);
		
		g.setFont(getFont());
		g.setColor(getPadding());
		// Text starts 5 pixels right of the frame.
		g.drawString(getCaption(), width2 + 5, (getHeight2() - getFont().getHeight()) / 2, 0);
	}

}
