/*
 * Passes a click from either scroll arrow to ResultsScreen.scrollColumns, which reads the arrow's
 * flipped state as the direction.
 */
package unnamed;

final class ResultScrollAction implements SelectListener {
	/** Экран результатов */
	private final ResultsScreen owner;

	/**
	 * Конструктор
	 *
	 * @param resultsScreen экран результатов
	 */
	ResultScrollAction(ResultsScreen resultsScreen) {
		this.owner = resultsScreen;
	}

	public final void onSelect(final Component source) {
		ResultsScreen.scrollColumns(owner, (Dropdown) source);
	}
}
