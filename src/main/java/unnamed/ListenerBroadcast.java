package unnamed;

final class ListenerBroadcast implements StreamHandler {

	private final PeerSession owner;

	ListenerBroadcast(PeerSession owner) {
		this.owner = owner;
	}

	/**
	 * Forwards to every close listener in registration order; size is re-read each pass, so
	 * listeners added meanwhile are reached.
	 */
	public final void notifyStart() {
		// рассылаем уведомления всем зарегистрированным слушателям
		for (int i = 0; i < PeerSession.getCloseListeners(owner).size(); i++) {
			((StreamHandler) PeerSession.getCloseListeners(owner).elementAt(i)).notifyStart();
		}
	}

	/**
	 * Same broadcast for stop.
	 */
	public final void notifyStop() {
		// рассылаем уведомления всем зарегистрированным слушателям
		for (int i = 0; i < PeerSession.getCloseListeners(owner).size(); i++) {
			((StreamHandler) PeerSession.getCloseListeners(owner).elementAt(i)).notifyStop();
		}
	}
}
