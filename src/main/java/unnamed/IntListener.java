package unnamed;

/**
 * Receives an int value, such as the command chosen in the game menu.
 */
public interface IntListener {
	void onValueChanged(int value);
}
