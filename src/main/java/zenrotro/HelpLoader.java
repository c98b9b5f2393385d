/*
 * Loads six help images on a background thread started by startLoading, advancing the menus' help
 * progress bar by one per image. After the loading attempt it sets loaded and posts a
 * TimerNotifier through EventScheduler, so other code can poll isLoaded or wait for that event.
 * Listeners added with addListener are kept in a shared Vector exposed to package code.
 */
package zenrotro;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import unnamed.EventScheduler;
import unnamed.ProgressBar;

public final class HelpLoader {

    private static Vector listeners = new Vector();

	/**
	 * Volatile so that a write from the loading thread is visible to threads polling isLoaded.
	 */
	private static volatile boolean loaded = false;

	public static boolean isLoaded() { return loaded; }


	private static Image helpImage0;
	private static Image helpImage1;
	private static Image helpImage2;
	private static Image helpImage3;
	private static Image helpImage4;
	private static Image helpImage5;

	public static Image getHelpImage0() { return helpImage0; }
	public static Image getHelpImage1() { return helpImage1; }
	public static Image getHelpImage2() { return helpImage2; }
	public static Image getHelpImage3() { return helpImage3; }
	public static Image getHelpImage4() { return helpImage4; }
	public static Image getHelpImage5() { return helpImage5; }

	public static void startLoading() {
		new Thread(new Launcher()).start();
	}

	public static void addListener(Quittable l) {
		listeners.addElement(l);
	}

	static void loadHelpImages() {
		final ProgressBar progressBar = ZenrotroMIDlet.
			getInstance().getMenus().getHelpProgressBar();
		// Six matches the six images below, so a full load moves the bar from 0 to 6 if it started
		// at 0.
		progressBar.setMax(6);
		try {
			helpImage0 = Image.createImage("/help/field0.png");
			progressBar.setValue(progressBar.getValue() + 1);
			helpImage1 = Image.createImage("/help/field1.png");
			progressBar.setValue(progressBar.getValue() + 1);
			helpImage2 = Image.createImage("/help/field2.png");
			progressBar.setValue(progressBar.getValue() + 1);
			helpImage3 = Image.createImage("/help/field3.png");
			progressBar.setValue(progressBar.getValue() + 1);
			helpImage4 = Image.createImage("/help/score4.png");
			progressBar.setValue(progressBar.getValue() + 1);
			helpImage5 = Image.createImage("/help/field5.png");
			progressBar.setValue(progressBar.getValue() + 1);
		} catch (final IOException ex) {
			ex.printStackTrace();
		}

		loaded = true;

        EventScheduler.post(new TimerNotifier(), null);
	}

    static Vector getListeners() { return listeners; }
}
