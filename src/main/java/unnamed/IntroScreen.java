/*
 * Builds a help page with a wrapped text block on the right and a help image from HelpLoader in
 * the top-left corner, both made visible as soon as the screen is created.
 */
package unnamed;

import zenrotro.HelpLoader;

public final class IntroScreen extends BackMenuScreen {
	/**
	 * Текст
	 */
	private TextArea textArea;
	/**
	 * Картинка
	 */
	private ImageBox picture;

	public IntroScreen(final int theme, final boolean landscape) {
		super(5, true);
		textArea = new TextArea(this);
		textArea.setBackgroundColor(0x000000);
		// The zero border colour that clearBorder stores makes TextArea.fillBackground skip its
		// outline.
		textArea.clearBorder(0x000000);
		// TextArea rewraps its lines on every setSize and setText, so the text set next wraps to
		// this 300-pixel width.
		textArea.setSize(320 - 20, 320 - 20);
		textArea.setText("\u0418\u0433pa \u043fpo\u0434o\u043b\u0436ae\u0442c\u044f \u0434o \u0437a\u043fo\u043b\u043de\u043d\u0438\u044f \u0432ce\u0433o \u0438\u0433po\u0432o\u0433o \u043fo\u043b\u044f. \u041fo\u0431e-\u0434\u0438\u0442e\u043be\u043c c\u0447\u0438\u0442ae\u0442c\u044f \u0438\u0433po\u043a, \u043da\u0431pa\u0432\u0448\u0438\u0439 \u0431o\u043b\u044c\u0448ee \u043ao\u043b\u0438\u0447ec\u0442\u0432o o\u0447\u043ao\u0432.");
		textArea.setPosition(330, 10);
		textArea.setVisible(true);
		picture = new ImageBox(this, HelpLoader.getHelpImage5());
		picture.setPosition(10, 10);
		picture.setVisible(true);
	}
}
