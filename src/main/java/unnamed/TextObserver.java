package unnamed;

/**
 * Told after the text of a text field changes.
 */
public interface TextObserver {
	void onTextChanged(TextField source);
}
