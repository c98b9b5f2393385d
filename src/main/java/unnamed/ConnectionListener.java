package unnamed;

/**
 * Told of the opponent's answer to a word sent for confirmation: accepted or declined.
 */
public interface ConnectionListener {
	void onWordAccepted();

	void onWordDeclined();
}
