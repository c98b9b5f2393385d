package unnamed;

/**
 * Told when the word picked on the letter board changes.
 */
public interface Notifiable {
	void notifyChanged();
}
