/*
 * Help screen built on BackMenuScreen with argument 1, with the sides swapped from the other help
 * pages: help image 1 at the left and the borderless text at x 330.
 */
package unnamed;

public final class MoveHelpScreen extends BackMenuScreen
{
	private TextArea contentPanel = new TextArea(this);
	private ImageBox rulesView;

	public MoveHelpScreen(int parentId, boolean returnToParent)
	{
		super(1, false);
		this.contentPanel.setBackgroundColor(0);
		this.contentPanel.clearBorder(0);
		this.contentPanel.setSize(300, 300);
		// The pieces are joined into one constant string at compile time; the hyphens belong to
		// the displayed text.
		this.contentPanel.setText(
			"Во время своего хода игрок должен подста" +
			"-вить на игровое поле букву так," +
			" чтобы она располагалась в клетке," +
			" смежной уже запол-ненным клеткам " +
			"по горизонтали или по вертикали."
		);
		this.contentPanel.setPosition(330, 10);
		this.contentPanel.setVisible(true);
		this.rulesView = new ImageBox(this, zenrotro.HelpLoader.getHelpImage1());
		this.rulesView.setPosition(10, 10);
		this.rulesView.setVisible(true);
	}
}
