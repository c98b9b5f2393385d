/*
 * Full-screen black panel holding a single 200 by 20 progress bar, which getStatusBar returns.
 */
package zenrotro;

import unnamed.Component;
import unnamed.ProgressBar;

public final class StatusPanel extends Component {
	private ProgressBar statusBar;

	public final ProgressBar getStatusBar()
	{ 
		return statusBar; 
	}

	public StatusPanel(MainScreen app) {
		super(app.getWorldLayer());
		setBackgroundColor(0);
		setSize(app.getWidth2(), app.getHeight2());


		statusBar = new ProgressBar(this);
		statusBar.setSize(200, 20);
		statusBar.resetColor(0xc0c0c0);

		// x 370, centred vertically: a height of 360 gives y = (360 - 20) / 2 = 170.
		statusBar.setPosition(
			370,
			(getHeight2() - statusBar.getHeight2()) / 2
		);

		statusBar.setVisible(true);
	}
}
