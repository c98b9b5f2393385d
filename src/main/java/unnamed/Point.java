/*
 * Mutable pair of ints compared by value through equalsPoint, not equals.
 */
package unnamed;

public final class Point {
	
	public int x;
	public int y;
	
	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public final boolean equalsPoint(Point p) {
		return ((x == p.x) && (y == p.y));
	}

}
