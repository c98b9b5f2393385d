package unnamed;

import zenrotro.StoredEntry;

/**
 * The opponent on the other phone: its word, pass and surrender arrive over the Bluetooth session.
 */
public final class ServiceListModel extends InputBuffer {
	public ServiceListModel(StoredEntry player) {
		super(player);
	}

	final void playWord(MenuEntry entry) {
		process(entry);
	}

	final void passTurn() {
		notifyPass();
	}

	final void surrender() {
		notifySurrender();
	}

	protected final void takeTurn() {
	}
}
