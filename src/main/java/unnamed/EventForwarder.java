package unnamed;

/**
 * Listener for client connection which fires all the same events
 * as ConnectionManager does.
 */
final class EventForwarder
		implements ClientReadyListener
{
	private final ConnectionManager manager;

	EventForwarder(ConnectionManager manager)
	{
		this.manager = manager;
	}

	public final void onClientReady
		(PeerSession client)
	{
		// The size is re-read on each pass, so a listener added during dispatch is called too.
		for(int i=0; i < ConnectionManager.getListeners(manager).size(); i++)
		{
			((ClientReadyListener)ConnectionManager.getListeners(manager)
				.elementAt(i)).onClientReady(client);
		}
	}
}
