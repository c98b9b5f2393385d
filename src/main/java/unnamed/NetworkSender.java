/*
 * SessionListener that writes local moves to the peer through the BluetoothSession's output
 * stream. Each message starts with one byte: onWordChecked writes 0x02 followed by the word and
 * its cells, onSurrender writes 0x03 and onPass writes 0x04; onTurnStart writes nothing. Any
 * IOException is handed to handleIoError.
 */
package unnamed;

import java.io.IOException;

final class NetworkSender implements SessionListener {
	
	private final BluetoothSession session;
	
	private NetworkSender(BluetoothSession session, byte b) {
		this.session = session;
	}
	
	public final void onTurnStart() {
		
	}
	
	public final void onWordChecked(String word, int result, Point[] cells) {
		try {
			// Locks the session so the parts of one message are not interleaved with other writers
			// that also synchronize on the session.
			synchronized(session) {
				// Only results 0 and 1 (accepted words) are sent; other values are dropped silently.
				if(result == 0x00 || result == 0x01) {
					// Message 0x02: the word, then its cells, then a flush.
					BluetoothSession.getOutput(session).writeByte(0x02);
					// writeUTF sends a two-byte length and then modified UTF-8 bytes.
					BluetoothSession.getOutput(session).writeUTF(word);
					BluetoothSession.writeCells(BluetoothSession.getOutput(session), cells);
					BluetoothSession.getOutput(session).flush();
				}
			}
		} catch (IOException e) {
			BluetoothSession.handleIoError(session);
		}
	}
	
	public final void onPass() {
		try {
			synchronized(session) {
				BluetoothSession.getOutput(session).writeByte(0x04);
				BluetoothSession.getOutput(session).flush();
			}
		} catch(IOException e) {
			BluetoothSession.handleIoError(session);
		}
	}
	
	public final void onSurrender() {
		try {
			synchronized(session) {
				BluetoothSession.getOutput(session).writeByte(0x03);
				BluetoothSession.getOutput(session).flush();
			}
		} catch(IOException e) {
			BluetoothSession.handleIoError(session);
		}
	}
	
	NetworkSender(BluetoothSession session) {
		this(session, (byte) 0);
	}
}
