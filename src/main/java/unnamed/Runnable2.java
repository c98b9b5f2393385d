package unnamed;

/**
 * Task run when an animation finishes.
 */
public interface Runnable2 {
	void execute();
}
