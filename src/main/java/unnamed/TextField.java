package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Display block containing an editable text field.
public final class TextField extends FontWidget {

	// Set of objects that should be notified when the text is edited.
	private Vector listeners= new Vector();

	// Stored string currently being edited.
	private String text  = "";

	public TextField(Component parent) {
		super(parent);
		setBackgroundColor(0x00FFFFFF);
	}

	// Returns the currently edited text.
	public final String getText() {
		return text;
	}

	// Changes the stored text and notifies observers about the update.
	public final void setText(String newText) {
		// Setting the same text again notifies no one. Null is stored as an empty string, and
		// replacing empty text with null still notifies, since equals(null) is false.
		if (text.equals(newText)) {
            return;
        }
		text = newText == null ? "" : newText;
		for (int i = 0; i < listeners.size(); ++i) {
			((TextObserver) listeners.elementAt(i)).onTextChanged(this);
		}
		repaint();
	}

	// Adds an observer to the list of handlers.
	public final void addListener(TextObserver listener) {
		listeners.addElement(listener);
	}

	protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
		// A background colour of 0 skips the fill, leaving only the black border.
		if (getBackgroundColor() != 0x00000000) {
			graphics.setColor(getBackgroundColor());
			graphics.fillRect(0, 0, getWidth2() - 1, getHeight2() - 1);
		}
		graphics.setColor(0xFF000000);
		graphics.drawRect(0, 0, getWidth2() - 1, getHeight2() - 1);
		graphics.setFont(getFont());
		if (text != null && text.length() != 0) {
			// Newlines are drawn as spaces to keep one line, with a 3-pixel inset, centred
			// vertically.
			graphics.drawString(
					text.replace('\n', ' '),
					3,
					(getHeight2() - getFont().getHeight()) / 2,
					0
			);
		}
	}

	protected final void notifyHandlers(Event event) {
		if (event.getType() == Event.EVENT_RELEASE) {
			// Only a release is handled and consumed; other events pass through.
			TextInputDialog.show(text, 500, new StringCallback(this));
			event.setConsumed(true);
		}
	}

}
