package unnamed;

final class ScanStopListener implements Runnable2 {
	private final LetterKeyboard owner;

	ScanStopListener(LetterKeyboard owner) {
		this.owner = owner;
	}

	/**
	 * Expands the keyboard only when every letter is already shown.
	 */
	public final void onFinished() {
		if (LetterKeyboard.isAllShown(owner)) {
			owner.setExpanded(true);
		}
	}
}
