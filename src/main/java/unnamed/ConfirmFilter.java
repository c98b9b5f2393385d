package unnamed;

import zenrotro.StoredEntry;

/**
 * The player at this phone: the game screen hands over the moves, so a new turn waits for it.
 */
public final class ConfirmFilter extends InputBuffer {
	public ConfirmFilter(StoredEntry player) {
		super(player);
	}

	/**
	 * Plays the word when the check accepts it and returns the check's result.
	 */
	public final int playWord(MenuEntry entry) {
		return process(entry);
	}

	/**
	 * Passes the turn.
	 */
	public final void passTurn() {
		notifyPass();
	}

	public final void surrender() {
		notifySurrender();
	}

	protected final void takeTurn() {
	}
}
