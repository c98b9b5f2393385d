package unnamed;

final class ScanStopListener implements Runnable {
	private final LetterKeyboard owner;

	ScanStopListener(LetterKeyboard owner) {
		this.owner = owner;
	}

	/**
	 * Enables the keyboard once it has slid in with every letter shown again.
	 */
	public final void run() {
		if (owner.allShown) {
			owner.setEnabled(true);
		}
	}
}
