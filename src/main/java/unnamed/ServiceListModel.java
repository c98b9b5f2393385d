package unnamed;

import zenrotro.StoredEntry;

/**
 * The opponent on the other phone: its word, pass and surrender arrive over the Bluetooth session.
 */
public final class ServiceListModel extends InputBuffer {
	public ServiceListModel(StoredEntry player) {
		super(player);
	}

	final void addEntry(MenuEntry entry) {
		process(entry);
	}

	final void searchServices() {
		notifyBegin();
	}

	final void surrender() {
		notifyEnd();
	}

	protected final void onUpdate() {
	}
}
