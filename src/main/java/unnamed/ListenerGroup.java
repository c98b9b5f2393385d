package unnamed;

/**
 * Passes one change on to every complete listener of the panel, in list order.
 */
final class ListenerGroup implements Notifiable {
	private final LetterBoard panel;

	ListenerGroup(LetterBoard panel)
	{
		this.panel = panel;
	}

	public final void notifyChanged()
	{
		for(int i=0; i < LetterBoard.wordListenersOf(this.panel).size(); i++)
		{
			((Notifiable)LetterBoard.wordListenersOf(this.panel).elementAt(i)).notifyChanged();
		}
	}
}
