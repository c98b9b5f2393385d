/*
 * Mutable rectangle with public fields, where right and bottom are exclusive edges.
 */
package unnamed;

/**
 * Rectangle: position and size in the parent's coordinates.
 */
public final class Rect {
	public int x;
	public int y;
	public int width;
	public int height;

	public Rect() {
	}

	public Rect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final int getLeft() {
		return x;
	}

	public final int getRight() {
		return x + width;
	}

	public final int getBottom() {
		return y + height;
	}

	/**
	 * For Rect(10, 20, 30, 40), point (39, 59) is inside, but (40, 59) lies on the right edge and
	 * is outside.
	 */
	public final boolean contains(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}
}
