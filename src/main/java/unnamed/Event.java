package unnamed;

/**
 * Pointer event routed through the widget tree. Coordinates are relative to the component that
 * handles the event; a consumed event goes no further up the tree.
 */
public final class Event {
	public static final int EVENT_PRESS = 1;
	public static final int EVENT_DRAG = 2;
	public static final int EVENT_RELEASE = 3;

	private final int type;
	private int x;
	private int y;
	private boolean consumed = false;

	public Event(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}

	public final int getType() {
		return type;
	}

	public final int getX() {
		return x;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final int getY() {
		return y;
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final boolean isConsumed() {
		return consumed;
	}

	public final void setConsumed(boolean consumed) {
		this.consumed = consumed;
	}
}
