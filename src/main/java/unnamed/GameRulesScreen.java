/*
 * Help screen built on BackMenuScreen with argument 0, pairing a borderless rules text on the left
 * with help image 0 on the right.
 */
package unnamed;

public final class GameRulesScreen extends BackMenuScreen
{
	private TextArea contentPanel = new TextArea(this);
	private ImageBox rulesView;

	public GameRulesScreen(int screenId, boolean flag)
	{
		super(0, false);
		// Background 0 makes fillBackground skip filling, so the text is drawn directly over what
		// lies behind it.
		this.contentPanel.setBackgroundColor(0);
		this.contentPanel.clearBorder(0);
		this.contentPanel.setSize(300, 300);
		this.contentPanel.setText("Балда — это  игра, в которой необходимо составлять слова с помощью букв. Игровое поле представляет собой таблицу 5х5, в централь-ный горизонтальный ряд которой ставится произвольное слово из пяти букв.");
		this.contentPanel.setPosition(10, 10);
		this.contentPanel.setVisible(true);
		this.rulesView = new ImageBox(this, zenrotro.HelpLoader.getHelpImage0());
		// The text spans x 10 to 310, so the image starts 20 pixels to its right.
		this.rulesView.setPosition(330, 10);
		this.rulesView.setVisible(true);
	}
}
