package unnamed;

/**
 * The four colours of a round button: fill and pressed fill, border and pressed border.
 */
public final class Bounds {
	private final int first;
	private final int second;
	private final int third;
	private final int fourth;

	public Bounds(int first, int second, int third, int fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	public final int first() {
		return first;
	}

	public final int second() {
		return second;
	}

	public final int third() {
		return third;
	}

	public final int fourth() {
		return fourth;
	}

	public final int getFill() {
		return first;
	}

	public final int getPressedFill() {
		return second;
	}

	public final int getBorder() {
		return third;
	}

	public final int getPressedBorder() {
		return fourth;
	}
}
