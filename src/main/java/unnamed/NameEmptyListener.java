package unnamed;

final class NameEmptyListener implements TextObserver {
	/** Всплывающий диалог чата */
	private final ChatDialog owner;

	/**
	 * Конструктор
	 *
	 * @param chatDialog всплывающий диалог чата
	 */
	NameEmptyListener(final ChatDialog chatDialog) {
		this.owner = chatDialog;
	}

	public final void onTextChanged(final TextField source) {
		// Send is enabled only while the text has a non-whitespace character.
		owner.sendButton.setEnabled(source.getText().trim().length() > 0);
	}
}
