package unnamed;

/**
 * Told when a game session reaches its last move.
 */
public interface GameEndListener {
	void onGameEnd();
}
