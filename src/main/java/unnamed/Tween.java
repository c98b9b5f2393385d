package unnamed;

import java.util.Vector;

/**
 * Animates a component's position toward a target, reposting itself to the scheduler each frame
 * until the duration has elapsed.
 */
public final class Tween implements ValueCallback {

	private Component target;
	private int easing;
	private Vector listeners = new Vector();
	private int startX;
	private int startY;
	private int deltaX;
	private int deltaY;
	private long startTime;
	private float duration = 500;
	private volatile boolean running = false;
	private Runnable finishTask = new ActionBroadcaster(this);

	public Tween(Component target) {
		this(target, 1);
	}

	public Tween(Component target, int easing) {
		this.target = target;
		this.easing = easing;
	}

	/** The duration is given in seconds: 0.3f makes a 300 ms animation. */
	public final void setDuration(float duration) {
		this.duration = duration * 1000;
	}

	public final boolean isRunning() {
		return running;
	}

	public final void moveTo(int x, int y) {
		startX = target.getBounds().getX();
		startY = target.getBounds().getY();
		deltaX = x - startX;
		deltaY = y - startY;
		startTime = System.currentTimeMillis();
		// A second moveTo while running restarts from the current position without posting again,
		// so a single callback chain drives the motion. The flag is set before the post, so a
		// scheduler thread that runs the callback at once, while a Bluetooth thread calls here,
		// does not end the chain.
		if (!running) {
			running = true;
			EventScheduler.post(this, null);
		}
	}

	public final void accept(long time, Object payload) {
		if (!running) {
			return;
		}
		// Fraction of the duration elapsed: 250 ms of 500 gives 0.5.
		float completeness = (time - startTime) / duration;
		if (completeness >= 1) {
			// The last frame snaps exactly to the target, avoiding integer truncation, then runs
			// the finish task.
			target.setPosition(startX + deltaX, startY + deltaY);
			running = false;
			finishTask.run();
			return;
		}
		switch (easing) {
			case 1:
				// Sine ease-in-out: 0 maps to 0, 0.5 to 0.5, and 1 to 1. Any other easing value
				// moves linearly.
				completeness = (float) (Math.sin((completeness - 0.5) * Math.PI) + 1) / 2;
				break;
			case 2:
				completeness = (float) (Math.sin((completeness - 0.5) * Math.PI) + 1) / 2;
				// Overshoot curve: at the midpoint it gives 0.125 + 1.3 * 0.5 = 0.775.
				completeness = completeness * completeness * completeness + 1.3f * completeness * (float) Math.sin(completeness * Math.PI);
				break;
		}
		target.setPosition(
				startX + (int) (deltaX * completeness),
				startY + (int) (deltaY * completeness)
		);
		EventScheduler.post(this, null);
	}

	public final void addFinishListener(Runnable task) {
		listeners.addElement(task);
	}

	public final void removeFinishListener(Runnable task) {
		listeners.removeElement(task);
	}

	static Vector getListeners(Tween tween) {
		return tween.listeners;
	}

}
