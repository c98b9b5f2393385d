package unnamed;

final class CancelAction2 implements SelectListener
{
	private final PeerSession connection;

	CancelAction2(PeerSession connection) {
		this.connection = connection;
	}

	public final void onSelect(Component component)
	{
		// Asks the session to send a leave instead of closing it here.
		this.connection.sendLeave();
	}
}
