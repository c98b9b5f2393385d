/*
 * Shows the tries as three right-arrow icons 30 apart over three fixed up-arrow icons. Each icon
 * has a GravityAnimator, which CommandBar starts when a try is lost and stops on reset.
 */
package unnamed;

import zenrotro.GameImages;

public final class TriesCounter extends Component {

	int count = 3;
	/**
	 * The arrays are sized while count is still 3 and stay at three as count falls.
	 */
	ImageBox[] icons = new ImageBox[count];
	GravityAnimator[] animators = new GravityAnimator[count];

	public TriesCounter(Component parent) {
		super(parent);
		setBackgroundColor(0x00000000);
		
		ImageBox box;
		box = new ImageBox(this, GameImages.getUpArrowImage()) ;
		box.setPosition(0, 0);
		box.setVisible(true);
		box = new ImageBox(this, GameImages.getUpArrowImage());
		box.setPosition(30, 0);
		box.setVisible(true);
		box = new ImageBox(this, GameImages.getUpArrowImage());
		box.setPosition(60, 0);
		box.setVisible(true);
		
		for (int i = 0; i < count; ++i) {
			icons[i] = new ImageBox(this, GameImages.getRightArrowImage());
			icons[i].setPosition(i * 30, 0);
			icons[i].setVisible(true);
			animators[i] = new GravityAnimator(icons[i]);
		}
	}

}
