package unnamed;

/**
 * Receives the text confirmed in the text input dialog.
 */
public interface Callback {
	void onTextEntered(String text);
}
