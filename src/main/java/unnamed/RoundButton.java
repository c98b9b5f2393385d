/*
 * Button that paints a rounded rectangle with a centred caption, taking its colours from a
 * four-colour Bounds and using grey when disabled. A press attaches the button and marks it
 * pressed; drags update the pressed look by whether the point is still inside. A release inside
 * calls onSelect on every click listener. Events are consumed except for a release that arrives
 * without an attach.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class RoundButton extends FontWidget {
	
	private String caption;
	private boolean pressed = false;
	private Bounds colors = new Bounds(0xa0a0ff, 0x7070ff, 0xfff000, 0xffa010);
	/**
	 * Used as both arc width and arc height for the rounded corners.
	 */
	private int cornerRadius = 30;
	private Vector clickListeners = new Vector();
	private Image icon = null;
	
	public final void addClickListener(SelectListener listener) {
		clickListeners.addElement(listener);
	}
	
	public final void removeClickListener(SelectListener listener) {
		clickListeners.removeElement(listener);
	}
	
	public RoundButton(Component parent) {
		super(parent);
		setBackgroundColor(0x000000);
	}
	
	public final void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		repaint();
	}
	
	public final String getCaption() {
		return caption;
	}

	public final void setCaption(String newCaption) {
		caption = newCaption;
		repaint();
	}

	public Bounds getColors() {
		return colors;
	}

	public void setColors(Bounds colors) {
		this.colors = colors;
		repaint();
	}

	public final boolean isPressed() {
		return pressed;
	}

	protected void fillBackground(Graphics g, int x, int y, int width, int height) {
		super.fillBackground(g, x, y, width, height);
		
		int fillColor = 0x808080;
		int borderColor = 0xa0a0a0;
		
		if(isEnabled()) {
			if(pressed) {
				fillColor = colors.getPressedFill();
				borderColor = colors.getPressedBorder();
			} else {
				fillColor = colors.getFill();
				borderColor = colors.getBorder();
			}
		}
		
		g.setColor(fillColor);
		// The outline covers width + 1 by height + 1 pixels, so subtracting 1 keeps the whole
		// shape inside the component.
		g.fillRoundRect(0, 0, getWidth2() - 1, getHeight2() - 1, cornerRadius, cornerRadius);
		
		g.setColor(borderColor);
		g.drawRoundRect(0, 0, getWidth2() - 1, getHeight2() - 1, cornerRadius, cornerRadius);

		g.setColor(getTextColor());
		
		if((caption != null) && (caption.length() != 0)) {
			int elementWidth = g.getFont().stringWidth(caption);
			// Centres the caption; for example, a 60 px caption on a 150 px button starts at x 45.
			g.drawString(caption, (getWidth2() - elementWidth) / 2, (getHeight2() - g.getFont().getHeight()) / 2, 0);
		}
	}

	protected void notifyHandlers(Event event) {
		super.notifyHandlers(event);
		boolean wasPressed;
		
		switch(event.getType()) {
		case Event.EVENT_PRESS:
			attach();
			pressed = true;
			repaint();
			break;
		case Event.EVENT_DRAG:
			wasPressed = pressed;
			// The local point is moved by the bounds origin before testing; for example, local
			// (10, 5) with bounds at (100, 200) is tested as (110, 205).
			pressed = isAttached() && getBounds().contains(event.getX() + getBounds().getX(), event.getY() + getBounds().getY());
			if(wasPressed != pressed) repaint();
			break;
		case Event.EVENT_RELEASE:
			// A release whose press began elsewhere returns here without consuming the event.
			if(!isAttached()) return;
			pressed = false;
			detach();
			repaint();
			if(getBounds().contains(event.getX() + getBounds().getX(), event.getY() + getBounds().getY())) {
				// Listeners are called in the order they were added.
				for(int i = 0; i < clickListeners.size(); i++) {
					SelectListener listener = (SelectListener) clickListeners.elementAt(i);
					listener.onSelect(this);
				}
			}
			break;
		}
		
		event.setConsumed(true);
	}

}
