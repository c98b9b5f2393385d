/*
 * Help screen built on BackMenuScreen with argument 2, laid out like the others: a borderless
 * 300x300 text at the left and help image 2 at the right.
 */
package unnamed;

public final class LetterMoveHelpScreen extends BackMenuScreen
{
	private TextArea contentPanel = new TextArea(this);
	private ImageBox rulesView;

	public LetterMoveHelpScreen(int screenId, boolean flag)
	{
		super(2, false);
		// With background 0 nothing is filled behind the text.
		this.contentPanel.setBackgroundColor(0);
		this.contentPanel.clearBorder(0);
		this.contentPanel.setSize(300, 300);
		// The text is written as Unicode escapes and reaches the TextArea as an ordinary Java
		// string.
		this.contentPanel.setText(
			"\u0417a\u0442e\u043c \u0438\u0433po\u043a \u043foc\u043be\u0434o\u0432a-\u0442e\u043b\u044c\u043do o\u0442\u043ce\u0447ae\u0442 \u0431\u0443\u043a\u0432\u044b \u043do\u0432o\u0433o c\u043bo\u0432a, cpe\u0434\u0438 \u043ao\u0442op\u044bx o\u0431\u044f\u0437a\u0442e\u043b\u044c\u043do \u0434o\u043b\u0436\u043da \u0431\u044b\u0442\u044c \u0434o\u0431a\u0432\u043be\u043d-\u043da\u044f \u0431y\u043a\u0432a. \u0414o\u043fyc\u0442\u0438\u043c\u044be \u043da\u043fpa\u0432\u043be\u043d\u0438\u044f \u043fepe\u0434\u0432\u0438-\u0436e\u043d\u0438\u044f: \u0432\u043d\u0438\u0437, \u0432\u0432epx, \u0432\u043be\u0432o, \u0432\u043fpa\u0432o. \u0414\u0432\u0438\u0436e-\u043d\u0438e \u043fo \u0434\u0438a\u0433o\u043da\u043b\u0438 \u043de \u0434o\u043fyc\u043aa\u0435\u0442c\u044f."
		);
		this.contentPanel.setPosition(10, 10);
		this.contentPanel.setVisible(true);
		this.rulesView = new ImageBox(this, zenrotro.HelpLoader.getHelpImage2());
		// The image sits at x 330, 20 pixels past the right edge of the text, which ends at 310.
		this.rulesView.setPosition(330, 10);
		this.rulesView.setVisible(true);
	}
}
