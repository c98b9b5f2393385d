package unnamed;

import zenrotro.GameImages;

// Image that slides in near the right edge of its parent.
public final class Slider extends ImageBox {

	// Tool for the slider animation.
	private Tween slider = new Tween(this);

	public Slider(Component parent) {
		super(parent, GameImages.getSelectedCellImage());
	}

	// Slides the image with an animation to 10 pixels from the parent's right edge.
	public final void animateToEdge() {
		// Nothing to do if the image is already in place.
		if (getBounds().getX() == getParent().getWidth2() - getWidth2() - 10) {
			return;
		}
		// Only x changes; y stays where it is.
		slider.moveTo(getParent().getWidth2() - getWidth2() - 10, getBounds().getY());
	}

	// Immediately moves the slider to 10 pixels from the parent's right edge.
	public final void snapToRightEdge() {
		setPosition(getParent().getWidth2() - getWidth2() - 10, getBounds().getY());
	}

	// Moves the slider just past the parent's right edge.
	public final void hideRight() {
		// An x equal to the parent's width places the image fully outside, to the right.
		setPosition(getParent().getWidth2(), getBounds().getY());
	}

}
