/*
 * Puts a typed name on the slot's name button and stores it under "pname" plus the player index,
 * e.g. "pname1".
 */
package unnamed;

import zenrotro.RecordStorage;

final class PlayerNameCallback implements Callback {
	private final PlayerNameAction action;

	PlayerNameCallback(PlayerNameAction action) {
		this.action = action;
	}

	public final void onTextEntered(final String name) {
		// Blank or whitespace-only input changes and saves nothing.
		if (name.trim().length() == 0) {
			return;
		}
		PlayerNameAction.getSlot(action).nameInput.setCaption(name);
		RecordStorage.save("pname" + PlayerNameAction.getPlayerIndex(action), name);
	}
}
