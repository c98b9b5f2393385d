/*
 * Select handler that closes its PeerSession when its component is chosen; the component is
 * ignored.
 */
package unnamed;

final class DeclineInviteAction implements SelectListener
{
	private final PeerSession connection;

	DeclineInviteAction(PeerSession connection) {
		this.connection = connection;
	}

	public final void onSelect(Component component)
	{
		this.connection.close();
	}
}
