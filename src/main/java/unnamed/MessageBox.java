package unnamed;

// Generic area with title text and a collection of buttons.
public final class MessageBox extends FramedPanel {

	// Label containing the title text of the dialog.
	private TextArea caption;

	// Auxiliary component holding the set of buttons.
	private Component buttonRow;

	public MessageBox(Component parent) {
		super(parent);
	    caption = new TextArea(this);
		caption.clearBorder(0);
		caption.setPosition(50, 40);
		caption.setTextColor(0);
		caption.setVisible(true);
		buttonRow = new Component(this);
		buttonRow.setBackgroundColor(0x00000000);
		buttonRow.setSize(20, 40);
		buttonRow.setVisible(true);
	}

	// Changes the dialog's title and adjusts its size.
	public final void setCaption(String text) {
		int width = caption.getFont().stringWidth(text);
		caption.setText(text);
		// Captions wider than 400 pixels are wrapped to 400. Shorter ones stay on one line with 20
		// pixels of slack.
		if (width > 400) {
			caption.fitToContent(400);
		} else {
			caption.setSize(width + 20, caption.getFont().getHeight());
		}
	}

	// Adds a button with the specified label to the dialog.
	public final MenuButton addButton(String text) {
		MenuButton button = new MenuButton(buttonRow);
		button.setCaption(text);
		button.setSize(150, 40);
		// Each button goes at the row's current width, then the row grows by the button plus a
		// 20-pixel gap. Starting from 20, the buttons land at 20 and 190.
		button.setPosition(buttonRow.getWidth2(), 0);
		button.setVisible(true);
		buttonRow.setSize(buttonRow.getWidth2() + button.getWidth2() + 20, buttonRow.getHeight2());
		return button;
	}

	// Resizes and displays the panel.
	public final void show() {
		int contentHeight = caption.getHeight2();
		// 80 pixels of padding without buttons, 140 with them, to fit the 40-pixel row.
		int bottomPadding = buttonRow.getChildCount() == 0 ? 80 : 140;
		setSize(Math.max(caption.getWidth2(), buttonRow.getWidth2()) + 100, contentHeight + bottomPadding);
		// The button row is centred and placed 20 pixels below the caption.
		buttonRow.setPosition((getWidth2() - buttonRow.getWidth2()) / 2, caption.getBounds().getY() + caption.getHeight2() + 20);
		super.show();
	}

	// Displays a simple dialog with the "OK" button.
	public static void show(Component parent, String text) {
		MessageBox dialog = new MessageBox(parent);
		dialog.setCaption(text);
		MenuButton ok = dialog.addButton("ОК");
		ok.addClickListener(new DismissAction(dialog));
		dialog.show();
	}

}
