/*
 * Queues each incoming peer session and presents sessions one at a time. handleRequest wraps the
 * streams in a PeerSession and, if no session is current, shows the new one at once. connectNext
 * pops sessions until one shows its invite, and registers this manager with that session through
 * addCloseListener. notifyStop hides the current invite and moves to the next session. notifyStart
 * hands the current session to the EventForwarder and schedules DisposeTask and ClosePendingTask.
 */
package unnamed;

import zenrotro.ZenrotroMIDlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Display;

public final class ConnectionManager
	implements ConnectionHandler, StreamHandler
{
	private Component rootComponent;
	private EventQueue pendingConnections;
	private PeerSession currentConnection;
	private Vector listeners;
	/**
	 * An EventForwarder built on this manager; notifyStart passes the current session to it.
	 */
	private ClientReadyListener clientListener;

	public ConnectionManager(Component root)
	{
		this.pendingConnections = new EventQueue();
		this.currentConnection = null;
		this.listeners = new Vector();
		this.clientListener = new EventForwarder(this);
		this.rootComponent = root;
	}

	public final synchronized void handleRequest(zenrotro.StoredEntry serviceId, StreamConnection socket, DataInputStream input, DataOutputStream output)
	{
		PeerSession conn = new PeerSession(this.rootComponent, serviceId, input, output, socket);
		this.pendingConnections.push(conn);
		
		// A new session is shown at once only when none is being served; otherwise it waits in the
		// queue. The phone vibrates for 500 ms only in that case and only if the setting allows.
		if (this.currentConnection == null)
		{
			this.connectNext();
			if (zenrotro.Settings.isVibration())
				Display.getDisplay(ZenrotroMIDlet.getInstance()).vibrate(500);
		}
	}

	public final synchronized void notifyStart()
	{
		// DisposeTask gets the current session and a delay of 600, while ClosePendingTask is
		// posted with no delay.
		EventScheduler.postDelayed(new DisposeTask(this), this.currentConnection, 600);
		
		this.clientListener.onClientReady(this.currentConnection);
		EventScheduler.post(new ClosePendingTask(this), null);
	}

	public final void notifyStop()
	{
		this.currentConnection.hideInvite();
		this.connectNext();
	}

	public final synchronized void closeAll()
	{
		// Only queued sessions are closed here; the current session has already been popped by
		// connectNext, so it is not in the queue.
		while (!this.pendingConnections.isEmpty())
			((PeerSession)this.pendingConnections.pop()).close();
		
		this.currentConnection = null;
	}

	public final void addListener(ClientReadyListener listener)
	{
		this.listeners.addElement(listener);
	}

	private synchronized void connectNext()
	{
		this.currentConnection = null;
		// A session whose invite throws IOException is closed and the next one is tried.
		while (!this.pendingConnections.isEmpty())
		{
			this.currentConnection = (PeerSession)this.pendingConnections.pop();
			
			try
			{
				this.currentConnection.showInvite();
				this.currentConnection.addCloseListener(this);
				break;
			} catch (IOException e)
			{
				this.currentConnection.close();
				this.currentConnection = null;
				continue;
			}
		}
	}

	public final void handleConnection(StreamConnection connection, DataInputStream input, DataOutputStream output)
	{
	}

	/**
	 * Only the client side of an invitation is handed a device; the manager serves the invited
	 * side.
	 */
	public final void handle(DeviceEntry device, StreamConnection connection, DataInputStream input, DataOutputStream output)
	{
	}

	static Vector getListeners(ConnectionManager manager) {
		return manager.listeners;
	}
}
