package unnamed;

import zenrotro.RecordStorage;

final class GenderToggleAction implements SelectListener {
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
	GenderToggleAction(final PlayerSlot parent, final int index) {
		this.slot = parent;
		this.playerIndex = index;
	}

	public final void onSelect(final Component source) {
		// -- сохранение состояния в постоянном хранилище --
		RecordStorage.save("pgender" + playerIndex, slot.genderToggle.isFlipped() ? "m" : "f");
	}
}
