/*
 * Callback that receives a PeerSession once it is reported ready.
 */
package unnamed;

public interface ClientReadyListener
{
	public abstract void onClientReady(PeerSession session);
}
