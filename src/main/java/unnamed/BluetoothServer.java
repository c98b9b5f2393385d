/*
 * Publishes a serial-port (btspp) Bluetooth service under a fixed UUID, makes the device generally
 * discoverable, and runs a ServerThread on its own thread to accept clients from the resulting
 * notifier. ServerThread is in the same package and reads this server's listeners, notifier, reset
 * flag, default MultiHandler and session through the static accessors. startServer must have run
 * before stopServer does anything. stopServer closes the notifier so that a blocked accept fails,
 * then waits for the accept thread to end.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnectionNotifier;

public final class BluetoothServer
{
	/**
	 * The false argument makes this a full 128-bit UUID, which clients search for to find the
	 * service.
	 */
	private static final UUID serviceUuid = new UUID("A826A0387DFD11E0A6BBF1CD4824019B", false);
	private Thread acceptThread;
	private StreamConnectionNotifier notifier;
	private zenrotro.StoredEntry gameSession;
	private boolean resetOnStop;
	private Vector listeners;
	private boolean stopped;
	private ConnectionHandler defaultHandler;

	public BluetoothServer()
	{
		this.listeners = new Vector();
		// Starts true so that stopServer does nothing before any start.
		this.stopped = true;
		this.defaultHandler = new MultiHandler(this);
	}

	public final void startServer() throws IOException
	{
		startServer(null, true);
	}

	public final void startSession(zenrotro.StoredEntry session) throws IOException
	{
		startServer(session, false);
	}

	/**
	 * startServer passes no session with resetOnStop true; startSession keeps the given session
	 * with resetOnStop false.
	 */
	private void startServer(zenrotro.StoredEntry session, boolean resetOnStop) throws IOException
	{
		this.gameSession = session;
		this.resetOnStop = resetOnStop;
		LocalDevice device = LocalDevice.getLocalDevice();
		device.setDiscoverable(DiscoveryAgent.GIAC);
		StringBuffer url = new StringBuffer("btspp://localhost:");
		url.append(serviceUuid.toString());
		url.append(";name=Zenrotro Server;authorize=false");
		this.notifier = (StreamConnectionNotifier) Connector.open(url.toString());
		this.acceptThread = new Thread(new ServerThread(this));
		this.acceptThread.start();
		// Set only once the notifier is open and the thread is running, so if Connector.open
		// throws, stopped stays true.
		this.stopped = false;
	}

	public final void stopServer()
	{
		if (this.stopped)
			return;
		
		this.stopped = true;
		
		try
		{
			// Closing the notifier makes a pending acceptAndOpen throw, which lets the accept
			// thread leave and the join below return.
			this.notifier.close();
		} catch (IOException e)
		{
		}
		
		try
		{
			this.acceptThread.join();
		} catch (InterruptedException e)
		{
		}
	}

	public final void addListener(ConnectionHandler listener)
	{
		this.listeners.addElement(listener);
	}

	static Vector getListeners(BluetoothServer server) {
		return server.listeners;
	}

	static StreamConnectionNotifier getNotifier(BluetoothServer server) {
		return server.notifier;
	}

	static boolean isResetOnStop(BluetoothServer server) {
		return server.resetOnStop;
	}

	static ConnectionHandler getDefaultHandler(BluetoothServer server) {
		return server.defaultHandler;
	}

	static boolean markStopped(BluetoothServer server, boolean flag) {
		return server.stopped = true;
	}

	static zenrotro.StoredEntry getGameSession(BluetoothServer server) {
		return server.gameSession;
	}
}
