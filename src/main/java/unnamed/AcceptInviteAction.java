/*
 * Select handler that calls acceptInvite on its PeerSession when its component is chosen.
 */
package unnamed;

final class AcceptInviteAction implements SelectListener
{
	private final PeerSession connection;

	AcceptInviteAction(PeerSession connection) {
		this.connection = connection;
	}

	public final void onSelect(Component component)
	{
		this.connection.acceptInvite();
	}
}
