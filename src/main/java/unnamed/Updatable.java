package unnamed;

/**
 * Told when a letter tile lands on the board.
 */
public interface Updatable {
	void update();
}
