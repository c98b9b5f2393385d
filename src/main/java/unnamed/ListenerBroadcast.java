/*
 * Forwards start and stop notifications from a PeerSession to each StreamHandler in that session's
 * close-listener list, in list order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

final class ListenerBroadcast implements StreamHandler {

	private final PeerSession owner;

	ListenerBroadcast(PeerSession owner) {
		this.owner = owner;
	}

	public final void notifyStart() {
		// рассылаем уведомления всем зарегистрированным слушателям
		for (int i = 0; i < PeerSession.closeListenersOf(owner).size(); i++) {
			((StreamHandler) PeerSession.closeListenersOf(owner).elementAt(i)).notifyStart();
		}
	}

	public final void notifyStop() {
		// рассылаем уведомления всем зарегистрированным слушателям
		for (int i = 0; i < PeerSession.closeListenersOf(owner).size(); i++) {
			((StreamHandler) PeerSession.closeListenersOf(owner).elementAt(i)).notifyStop();
		}
	}

	/**
	 * The invited side is never handed a device.
	 */
	public final void handle(DeviceEntry device, StreamConnection connection, DataInputStream input, DataOutputStream output) {
	}
}
