/*
 * Draws a 50-by-50 cell: the inherited background and font, then the frame image, then the letter
 * centered with a one-pixel black shadow under a white copy.
 */
package unnamed;

import zenrotro.GameImages;
import javax.microedition.lcdui.Graphics;

/**
 * Widget representing cell with frame and centered letter.
 */
public final class LetterCell extends FontWidget
{
	private char letter;

	public LetterCell(Component parent)
	{
		super(parent);
		setBackgroundColor(0);
		setSize(50, 50);
	}

	public final void setLetter(char c)
	{
		letter = c;
		repaint();
	}

	protected final void fillBackground
		(Graphics canvas, int x, int y, int width, int height)
	{
		super.fillBackground(canvas, x, y, width, height);
		canvas.drawImage(GameImages.getFrameImage(), 0, 0, 0);

		// Zero marks an empty cell, so only the frame is drawn.
		if(letter != 0)
		{
			canvas.setColor(0);
			// draw shadow
			canvas.drawChar(letter,
					(getWidth2()-getFont().charWidth(letter))/2+1,
					(getHeight2()-getFont().getHeight())/2+1, 0);
			canvas.setColor(16777215);
			canvas.drawChar(letter,
					(getWidth2()-getFont().charWidth(letter))/2,
					(getHeight2()-getFont().getHeight())/2, 0);
		}
	}
}
