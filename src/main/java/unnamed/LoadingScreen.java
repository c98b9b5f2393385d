/*
 * Black loading screen sized to the main screen's world layer. A label and a 200×20 progress bar
 * are centred together as one row with 20 px between them, and a 150×40 cancel button sits 10 px
 * from the bottom-right corner and runs LoadingCancelAction when clicked.
 */
package unnamed;

import zenrotro.MainScreen;

public final class LoadingScreen extends Component {
	
	private ProgressBar progressBar;
	
	public LoadingScreen(MainScreen screen) {
		super(screen.getWorldLayer());
		setBackgroundColor(0x000000);
		setSize(screen.getWidth2(), screen.getHeight2());
		
		progressBar = new ProgressBar(this);
		progressBar.setSize(200, 20);
		progressBar.resetColor(0xc0c0c0);
		
		TextLabel label = new TextLabel(this, "Загрузка...");
		// Example: with a screen 480 wide and a label 100 wide, the group is 320 wide, so the
		// label starts at x 80 and the bar at x 200.
		label.setPosition((getWidth2() - (label.getWidth2() + progressBar.getWidth2() + 20)) / 2, (getHeight2() - label.getHeight2()) / 2);
		label.setVisible(true);
		
		progressBar.setPosition((getWidth2() - (label.getWidth2() + progressBar.getWidth2() + 20)) / 2 + label.getWidth2() + 20, (getHeight2() - progressBar.getHeight2()) / 2);
		progressBar.setVisible(true);
		
		MenuButton cancelButton = new MenuButton(this);
		cancelButton.setCaption("Отмена");
		cancelButton.setSize(150, 40);
		cancelButton.setPosition(getWidth2() - cancelButton.getWidth2() - 10, getHeight2() - cancelButton.getHeight2() - 10);
		cancelButton.addClickListener(new LoadingCancelAction(this));
		cancelButton.setVisible(true);
	}
	
	public final ProgressBar getProgressBar() {
		return progressBar;
	}
}
