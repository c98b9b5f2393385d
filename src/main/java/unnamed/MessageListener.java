package unnamed;

/**
 * Receives a chat message.
 */
public interface MessageListener {
	void onMessage(String message);
}
