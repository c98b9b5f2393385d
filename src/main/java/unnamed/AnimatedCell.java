package unnamed;

import zenrotro.GameImages;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Animated board cell with a state image and a centered letter.
 */
public final class AnimatedCell
	extends FontWidget
	implements ValueCallback
{
	private char letter = 0;

	/**
	 * State 4 never animates. Any change to or from it is applied at once.
	 */
	private int previousState = 4;
	private int state = 4;

	private Image stateImage = GameImages.getProgressImage(4);
	private long animationStart;
	private boolean animating = false;

	public AnimatedCell(Component parent)
	{
		super(parent);
		setSize(60, 60);
		setBackgroundColor(0);
	}

	public final char getLetter()
	{
		return letter;
	}

	public final void setLetter(char value)
	{
		letter = value;
		repaint();
	}

	public final int getState() { return state; }
	public final void setState(int newValue)
	{
		if(state == newValue)
			return;

		state = newValue;
		// Setting both states makes a pending animation tick return at once and end its chain.
		previousState = newValue;

		stateImage = GameImages.getProgressImage(state);
		repaint();
	}

	/** Animates transition from (logically) current state to
	 * the state specified. Note that setState() and animateTo()
	 * leave the current visible state in different ways.
	 */
	public final void animateTo(int newState)
	{
		if(state == newState)
			return;

		if(state == 4
				|| newState == 4)
		{
			// leave visible state in the easiest way
			setState(newState);
		}
		else
		{
			previousState = state;
			state = newState;

			// A new target restarts the clock. The animating flag keeps a single scheduled chain.
			animationStart = System.currentTimeMillis();
			if(!animating)
				EventScheduler.post(this, null);
			animating = true;
		}
	}

	protected final void fillBackground
		(Graphics canvas, int x, int y, int width, int height)
	{
		super.fillBackground(canvas, x, y, width, height);
		canvas.drawImage(stateImage, 0, 0, 0);

		if(letter != 0)
		{
			// A black copy offset by 1 px acts as a shadow under the white letter.
			canvas.setColor(0xFF000000);
			canvas.drawChar(letter,
					(getWidth2()-getFont().charWidth(letter))/2+1,
					(getHeight2()-getFont().getHeight())/2+1, 0);
			canvas.setColor(0x00FFFFFF);
			canvas.drawChar(letter,
					(getWidth2()-getFont().charWidth(letter))/2,
					(getHeight2()-getFont().getHeight())/2, 0);
		}
	}

	public final void accept(long time, Object obj)
	{
		// A setState() during the animation ends the chain here, so the next animateTo() posts again.
		if(state == previousState) { animating = false; return; }

		int elapsed = (int)(time - animationStart);
		// 50 ms per frame. Frames 0..9 cover the first 500 ms, then the final image is shown.
		int n = elapsed / 50;
		if(n > 10-1)
		{ // consider animation over
			// fill selected state bar
			stateImage = GameImages.getProgressImage(state);
			previousState = state;

			// force graphics update
			animating = false;
			repaint();
		}
		else
		{ // pick the intermediate frame
			Image previousImage = stateImage;
			// The frame may not change between ticks, so a repaint happens only when the image
			// differs.
			stateImage = GameImages.getCellImageAt(previousState,
					state, n);
			// update may not be needed
			if(stateImage != previousImage)
				repaint();

			// Runs again on every tick until the animation ends.
			EventScheduler.post(
				this, null);
		}
	}
}
