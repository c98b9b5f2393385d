/*
 * Lays out the rules page: a 300 by 300 text block placed at x = 330 and a help image at (10, 10),
 * both shown when the screen is created.
 */
package unnamed;

import zenrotro.HelpLoader;

/**
 * Экран с правилами игры
 */
public final class RulesScreen extends BackMenuScreen {
	/**
	 * Текст
	 */
	private TextArea textArea;
	/**
	 * Картинка
	 */
	private ImageBox picture;

	public RulesScreen(final int theme, final boolean landscape) {
		super(3, false);
		textArea = new TextArea(this);
		textArea.setBackgroundColor(0x000000);
		// Whatever colour is passed, the zero border colour this stores makes fillBackground skip
		// the outline.
		textArea.clearBorder(0x000000);
		textArea.setSize(320 - 20, 320 - 20);
		// The text is wrapped to the width set above. Lines break after spaces or other
		// punctuation, and each line keeps a 4-pixel margin on both sides; text with no break
		// point is cut at the character that reaches the limit.
		textArea.setText("\u0412 \u0438\u0433pe pa\u0437pe\u0448ae\u0442c\u044f coc\u0442a\u0432\u043b\u044f\u0442\u044c \u043dap\u0438\u0446a-\u0442e\u043b\u044c\u043d\u044be \u0438\u043ce\u043da cy\u0449ec-\u0442\u0432\u0438\u0442e\u043b\u044c\u043d\u044be \u0432 \u0438\u043ce\u043d\u0438-\u0442e\u043b\u044c\u043do\u043c \u043fa\u0434e\u0436e \u0432 e\u0434\u0438\u043dc\u0442\u0432e\u043d\u043do\u043c \u0447\u0438c\u043be (\u044f\u0431\u043bo\u043ao, \u0442\u044b\u043a\u0432a) \u0438\u043b\u0438 \u0438\u043ce\u044e\u0449\u0438e \u0433pa\u043c\u043ca\u0442\u0438\u0447ec-\u043ay\u044e \u0444op\u043cy \u0442o\u043b\u044c\u043ao \u043c\u043do\u0436ec\u0442\u0432e\u043d\u043do\u0433o \u0447\u0438c\u043ba (\u043do\u0436\u043d\u0438\u0446\u044b, ca\u043d\u0438).");
		textArea.setPosition(330, 10);
		textArea.setVisible(true);
		picture = new ImageBox(this, HelpLoader.getHelpImage3());
		picture.setPosition(10, 10);
		picture.setVisible(true);
	}
}
