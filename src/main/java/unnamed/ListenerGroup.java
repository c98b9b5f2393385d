package unnamed;

/**
 * Passes one action on to every cell listener of the panel, in list order.
 */
final class ListenerGroup implements ActionListener {
	private final LetterBoard panel;

	ListenerGroup(LetterBoard panel)
	{
		this.panel = panel;
	}

	public final void onAction()
	{
		for(int i=0; i < LetterBoard.getCells(this.panel).size(); i++)
		{
			((ActionListener)LetterBoard.getCells(this.panel).elementAt(i)).onAction();
		}
	}
}
