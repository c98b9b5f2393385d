/*
 * Makes a component fall with constant acceleration. Each accept call places it at startY +
 * 4410·t² pixels, where t is the number of seconds since start, and then posts itself again
 * through EventScheduler. The chain ends when the component passes below its parent's height or
 * when stop is called.
 */
package unnamed;

final class GravityAnimator implements ValueCallback {
	
	private Component owner;
	private int startY;
	private long startTime;
	private boolean running = false;
	
	public GravityAnimator(Component target) {
		owner = target;
	}
	
	public final void start() {
		startY = owner.getBounds().getY();
		startTime = System.currentTimeMillis();
		// A new chain is posted only while none is running; calling start again only resets the
		// start point.
		if(!running) EventScheduler.post(this, null);
		running = true;
	}
	
	public final synchronized void stop() {
		running = false;
	}

	public final synchronized void accept(long time, Object data) {
		if(!running) return;
		
		float timeOffset = (time - startTime) / 1000.0f;
		// Example: 0.2 s after start the drop is 4410 × 0.04 = 176.4 px.
		float newY = startY + 4410.0f * timeOffset * timeOffset;
		owner.setPosition(owner.getBounds().getX(), (int) newY);
		
		if(newY > owner.getParent().getBounds().getHeight()) {
			running = false;
			return;
		}
		
		EventScheduler.post(this, null);
	}
}
