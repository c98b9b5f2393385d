/*
 * Blocks on one byte from a session's input and closes the session when that byte is 9 or the read
 * fails.
 */
package unnamed;

import java.io.IOException;

final class DisconnectWatcher implements Runnable
{
	private final PeerSession connection;

	DisconnectWatcher(PeerSession connection) {
		this.connection = connection;
	}

	public final void run()
	{
		// Starting at 9 makes a failed read close the session as well.
		byte code = 9;
		try
		{
			code = PeerSession.inputOf(this.connection).readByte();
		} catch (IOException e)
		{
		}
		if (code == 9)
			this.connection.close();
	}
}
