/*
 * A 30×70 arrow button that repeats while held. A press attaches it, notifies each listener once
 * and schedules a MenuTimer after 300 ms. Release detaches it and drops the timer, which ends the
 * repetition.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import zenrotro.GameImages;

public final class Dropdown extends Component {

	private boolean flipped;

	private Vector listeners= new Vector();

	private MenuTimer timer;

	public Dropdown(Component parent, boolean flipped) {
		super(parent);
		setSize(30, 70);
		setBackgroundColor(0x00000000);
		this.flipped = flipped;
	}

	public final boolean isFlipped() {
		return flipped;
	}

	public final void addListener(SelectListener listener) {
		listeners.addElement(listener);
	}

	protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
		super.fillBackground(graphics, x, y, width, height);
		// The source region starts at x 30 while attached and at 0 otherwise. The arrow is drawn
		// untransformed when flipped and mirrored and rotated 180° when not.
		graphics.drawRegion(
				GameImages.getDownArrowImage(),
				isAttached() ? 30 : 0, 0, getWidth2(), getHeight2(),
				flipped ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR_ROT180,
				0, 0, 0
		);
	}

	protected final void notifyHandlers(Event event) {
		super.notifyHandlers(event);
		switch (event.getType()) {
			case Event.EVENT_DRAG:
				break;
			case Event.EVENT_PRESS:
				attach();
				for (int i = 0; i < listeners.size(); ++i) {
					((SelectListener) listeners.elementAt(i)).onSelect(this);
				}
				// Keeps repeating the selection while pressed, after an initial delay.
				timer = new MenuTimer(this);
				EventScheduler.postDelayed(timer, null, 300);
				repaint();
				break;
			case Event.EVENT_RELEASE:
				if (isAttached()) {
					detach();
					// Clearing the field makes a pending MenuTimer see that it is no longer
					// current, so its repeat chain stops.
					timer = null;
					repaint();
				}
				break;
		}
		// Every event is marked consumed, drags and unhandled types included.
		event.setConsumed(true);
	}

	static MenuTimer getTimer(Dropdown dropdown) {
		return dropdown.timer;
	}

	static Vector getListeners(Dropdown dropdown) {
		return dropdown.listeners;
	}

}
