package unnamed;

import java.io.IOException;

/**
 * Each message is written under the session monitor so writes from different threads are not
 * interleaved.
 */
final class NetworkSender implements SessionListener {
	
	private final BluetoothSession session;
	
	private NetworkSender(BluetoothSession session, byte b) {
		this.session = session;
	}
	
	/**
	 * No message is sent on connect.
	 */
	public final void onConnected() {
		
	}
	
	public final void onServiceFound(String serverUrl, int services, Point[] moves) {
		try {
			synchronized(session) {
				// Only services 0 and 1 are sent; other values are dropped silently.
				if(services == 0x00 || services == 0x01) {
					// Message 0x02: URL string, then the moves, then a flush.
					BluetoothSession.getOutput(session).writeByte(0x02);
					BluetoothSession.getOutput(session).writeUTF(serverUrl);
					BluetoothSession.writeDevices(BluetoothSession.getOutput(session), moves);
					BluetoothSession.getOutput(session).flush();
				}
			}
		} catch (IOException e) {
			// Write failures go to the session's error handler instead of being thrown.
			BluetoothSession.handleIoError(session);
		}
	}
	
	public final void onDisconnected() {
		try {
			synchronized(session) {
				BluetoothSession.getOutput(session).writeByte(0x04);
				BluetoothSession.getOutput(session).flush();
			}
		} catch(IOException e) {
			BluetoothSession.handleIoError(session);
		}
	}
	
	public final void onError() {
		try {
			synchronized(session) {
				BluetoothSession.getOutput(session).writeByte(0x03);
				BluetoothSession.getOutput(session).flush();
			}
		} catch(IOException e) {
			BluetoothSession.handleIoError(session);
		}
	}
	
	// Construtor de pacotes
	NetworkSender(BluetoothSession session) {
		this(session, (byte) 0);
	}
}
