package unnamed;

final class CloseAction2 implements SelectListener
{
	private final PeerSession connection;

	CloseAction2(PeerSession connection) {
		this.connection = connection;
	}

	/**
	 * Selecting this item closes the peer session directly.
	 */
	public final void onSelect(Component component)
	{
		this.connection.close();
	}
}
