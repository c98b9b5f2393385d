package unnamed;

final class PlayerNameAction implements SelectListener {
	/** Номер игрока */
	private final int playerIndex;
	/** Слот игрока */
	private final PlayerSlot slot;

	/**
	 * Конструктор
	 *
	 * @param parent слот игрока
	 * @param index номер игрока
	 */
	PlayerNameAction(final PlayerSlot parent, final int index) {
		slot = parent;
		playerIndex = index;
	}

	public final void onSelect(final Component source) {
		// Opens input prefilled with the current name; PlayerNameCallback applies and saves the
		// result.
		TextInputDialog.show(slot.nameInput.getCaption(), 15, new PlayerNameCallback(this));
	}

	/**
	 * Static accessors let PlayerNameCallback reach the slot and index.
	 */
	static PlayerSlot getSlot(PlayerNameAction action) {
		return action.slot;
	}

	static int getPlayerIndex(PlayerNameAction action) {
		return action.playerIndex;
	}
}
