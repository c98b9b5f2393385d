/*
 * Help screen built on BackMenuScreen with argument 4, with a text that sizes itself to its
 * content at the left and help image 4 at the right.
 */
package unnamed;

public final class ScoringHelpScreen extends BackMenuScreen
{
	private TextArea contentPanel = new TextArea(this);
	private ImageBox rulesView;

	public ScoringHelpScreen(int parentId, boolean returnToParent)
	{
		super(4, false);
		this.contentPanel.setBackgroundColor(0);
		this.contentPanel.clearBorder(0);
		this.contentPanel.setText("Слова в одной игре повторяться не могут, даже если они омонимы.\n\nЧем длиннее слово вы придумаете, тем больше очков получаете.\nОдна буква — одно очко.");
		// fitToContent(300) sets the height from the text, and the next line centres it within
		// 300; a text 120 high lands at y=90.
		this.contentPanel.fitToContent(300);
		this.contentPanel.setPosition(10, (300 - this.contentPanel.getHeight2()) / 2);
		this.contentPanel.setVisible(true);
		this.rulesView = new ImageBox(this, zenrotro.HelpLoader.getHelpImage4());
		this.rulesView.setPosition(355, 50);
		this.rulesView.setVisible(true);
	}

}
