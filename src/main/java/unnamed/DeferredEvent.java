/*
 * Queued callback that replays a stored touch event later: when accepted, it routes it to the
 * topmost stacked component, shifted into that component's local coordinates, or, with an empty
 * stack, unshifted to the current screen if one exists.
 */
package unnamed;

final class DeferredEvent implements ValueCallback {
	
	private int x;
	private int y;
	private int z;
	
	private final MainCanvas owner;
	
	public DeferredEvent(MainCanvas owner, int eventType, int touchX, int touchY) {
		this.owner = owner;
		x = eventType;
		y = touchX;
		z = touchY;
	}
	
	public final void accept(long time, Object data) {
		if(MainCanvas.getScreenStack(owner).empty() == true) {
			if(MainCanvas.getCurrentScreen(owner) != null) MainCanvas.getCurrentScreen(owner).routeEvent(new Event(x, y, z));
		} else {
			Component comp = (Component) MainCanvas.getScreenStack(owner).peek();
			Rect offset = comp.getAbsoluteBounds();
			// Example: a touch at (100, 80) over a component whose absolute bounds start at (20,
			// 30) arrives as (80, 50).
			comp.routeEvent(new Event(x, y - offset.x, z - offset.y));
		}
	}

}
