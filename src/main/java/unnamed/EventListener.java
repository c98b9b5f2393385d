package unnamed;

// Observer interface for an event-notification mechanism.
public interface EventListener {

	// Callback for user-interface-related notifications.
	public void handleEvent(Event event);

}
