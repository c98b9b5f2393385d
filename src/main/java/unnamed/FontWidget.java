package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Component with font and text colour properties. Override
 * fillBackground() to change background fill method (using the
 * font).
 */
public class FontWidget
	extends Component
{
	/**
	 * Starts with the platform default font and black text.
	 */
	private Font font = Font.getDefaultFont();
	private int textColor = 0;

	public FontWidget(Component parent)
	{
		super(parent);
	}

	/** Returns font for rendering foreground. */
	public final Font getFont() { return font; }

	/** Sets new font. Repaints component. */
	public void setFont(Font value)
	{
		// Any font change repaints at once.
		font = value;
		repaint();
	}

	public final int getTextColor() { return textColor; }

	public final void setTextColor(int value)
	{
		textColor = value;
		repaint();
	}

	protected void fillBackground
		(Graphics canvas, int x, int y, int width, int height)
	{
		// The font is set after the inherited fill, so subclasses that draw after calling super
		// use it.
		super.fillBackground(canvas, x, y, width, height);
		canvas.setFont(font);
	}
}
