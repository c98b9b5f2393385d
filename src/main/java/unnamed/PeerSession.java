/*
 * Session with a peer that has connected in, holding its streams, connection and stored info.
 * showInvite opens an accept/decline dialog and starts a thread running DisconnectWatcher.
 * acceptInvite sends 0x07, waits for that thread to end, and then starts the reader unless the
 * session was closed meanwhile. close runs once, sending 0x08 when possible before closing the
 * streams and connection and stopping the reader.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.StreamConnection;

import zenrotro.StoredEntry;

public final class PeerSession {
	
	private DataInputStream input;
	private DataOutputStream output;
	private StoredEntry remoteInfo;
	private StreamConnection connection;

	private Thread listenThread;
	private MessageBox inviteDialog;
	private boolean closed = false;
	private Vector closeListeners = new Vector();
	
	/**
	 * ListenerBroadcast built over this session; acceptInvite calls its notifyStart and close
	 * calls its notifyStop.
	 */
	private StreamHandler reader = new ListenerBroadcast(this);
	
	public PeerSession(Component parent, StoredEntry remoteInfo, DataInputStream input, DataOutputStream output, StreamConnection connection) {
		inviteDialog = new MessageBox(parent);
		
		this.remoteInfo = remoteInfo;
		this.input = input;
		this.output = output;
		this.connection = connection;
	}
	
	public final StreamConnection getConnection() {
		return connection;
	}
	
	public final DataInputStream getInput() {
		return input;
	}
	
	public final DataOutputStream getOutput() {
		return output;
	}
	
	public final StoredEntry getRemoteInfo() {
		return remoteInfo;
	}
	
	public final void showInvite() throws IOException {
		// The result is discarded; any IOException it throws propagates before the dialog is
		// shown.
		input.available();
		inviteDialog.setCaption(remoteInfo.getValue() + " приглашает вас в игру");
		inviteDialog.addButton("Принять").addClickListener(new AcceptInviteAction(this));
		inviteDialog.addButton("Отказать").addClickListener(new DeclineInviteAction(this));
		inviteDialog.show();
		
		listenThread = new Thread(new DisconnectWatcher(this));
		
		listenThread.start();
	}
	
	public final void acceptInvite() {
		try {
			output.writeByte(0x07);
			output.flush();
		} catch(IOException e) {
			// A failed write closes the session and skips the wait.
			close();
			return;
		}
		
		try {
			// showInvite must have run first, since otherwise listenThread is null and join throws
			// NullPointerException; an interruption is ignored.
			listenThread.join();
		} catch(InterruptedException e) {
		}
		
		// closed may have been set by close while this method was waiting.
		if(!closed) {
			reader.notifyStart();
		}
	}
	
	public final synchronized void close() {
		// Synchronized together with this flag, so only the first call does the shutdown.
		if(closed) return;
		closed = true;
		
		try {
			// The farewell byte is best-effort, and each close below has its own try so that one
			// failure does not skip the rest.
			output.writeByte(0x08);
			output.flush();
		} catch(IOException e) {
		}
		
		try {
			input.close();
		} catch(Exception e) {
		}
		
		try {
			output.close();
		} catch(Exception e) {
		}
		
		try {
			connection.close();
		} catch(Exception e) {
		}
		
		reader.notifyStop();
	}
	
	public final void hideInvite() {
		inviteDialog.hide();
	}
	
	public final void addCloseListener(StreamHandler listener) {
		closeListeners.addElement(listener);
	}
	
	static Vector closeListenersOf(PeerSession session) {
		return session.closeListeners;
	}
	
	static DataInputStream inputOf(PeerSession session) {
		return session.input;
	}
}
