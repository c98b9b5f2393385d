/*
 * Holds the game's images in static fields, readable through public getters and filled through
 * package-level setters and live array getters, so a loader can populate them. startWorker runs a
 * ResourceLoader on a new thread. updateStepWidth and advanceProgress move the menus' progress bar
 * forward in fixed steps while loading goes on. Quittable listeners registered with addListener
 * stay in a shared Vector that package code reads through getListeners.
 */
package zenrotro;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import unnamed.ProgressBar;

public final class GameImages {

    /**
     * Shared by all callers and never cleared here; getListeners hands out this same Vector.
     */
    private static Vector listeners = new Vector();

	/**
	 * Five slots, each null until filled through getProgressImages; getProgressImage indexes
	 * directly, so an index outside 0..4 throws ArrayIndexOutOfBoundsException.
	 */
	private static Image progressImages[] = new Image[5];

	public static Image getProgressImage(final int index) {
		return progressImages[index];
	}

	/**
	 * Indexed as [i][j][colorValue], so getCellImageAt needs i and j in 0..3 and colorValue in
	 * 0..9.
	 */
	private static Image cellImages[][][] = new Image[4][4][10];
	
	public static Image getCellImageAt(final int i, final int j,
			final int colorValue) {
		return cellImages[i][j][colorValue];
	}

	/**
	 * Each single image is null until its setter runs; buttonImages (5) and digitImages (10) are
	 * filled in place through getButtonImages and getDigitImages.
	 */
	private static Image backgroundImage, frameImage,
			cellImage, selectedCellImage, letterImage, emptyCellImage,
			hintImage, hintPressedImage, rightArrowImage, upArrowImage,
			downArrowImage, tileFrameImage, okImage, cancelImage,
			buttonImages[] = new Image[5], digitImages[] = new Image[10],
			scoreImage, timerImage, pauseImage, stopImage, playImage,
			muteImage, soundImage, vibroImage, closeImage, menuImage;

	public static Image getBackgroundImage() { return backgroundImage; }

	public static Image getFrameImage() { return frameImage; }

	public static Image getCellImage() { return cellImage; }

	public static Image getSelectedCellImage() { return selectedCellImage; }

	public static Image getLetterImage() { return letterImage; }

	public static Image getEmptyCellImage() { return emptyCellImage; }

	public static Image getHintImage() { return hintImage; }

	public static Image getHintPressedImage() { return hintPressedImage; }

	public static Image getTileFrameImage() { return tileFrameImage; }

	public static Image getRightArrowImage() { return rightArrowImage; }
	public static Image getUpArrowImage() { return upArrowImage; }
	public static Image getDownArrowImage() { return downArrowImage; }

	public static Image getCancelImage() { return cancelImage; }
	public static Image getOkImage() { return okImage; }

     public static Image getScoreImage() { return scoreImage; }
     public static Image getTimerImage() { return timerImage; }
     public static Image getSoundImage() { return soundImage; }
     public static Image getVibroImage() { return vibroImage; }
     public static Image getPauseImage() { return pauseImage; }
     public static Image getStopImage() { return stopImage; }
     public static Image getPlayImage() { return playImage; }
     public static Image getMuteImage() { return muteImage; }
     public static Image getMenuImage() { return menuImage; }
     public static Image getCloseImage() { return closeImage; }
     

	/**
	 * Valid indices are 0..4; digits below take 0..9.
	 */
	public static Image getButtonImage(final int i) { return buttonImages[i]; }

		public static Image getDigitImage(final int i) { return digitImages[i]; }

		/**
		 * Each call starts a separate thread, so calling it twice runs two loaders at once.
		 */
		public static void startWorker() {
			new Thread(new ResourceLoader()).start();
		}

		/**
		 * addElement does not check for duplicates, so a listener added twice is stored twice.
		 */
		public static void addListener(final Quittable l) {
			listeners.addElement(l);
		}

	/**
	 * Written by updateStepWidth and read by advanceProgress; it stays 0 until updateStepWidth
	 * runs.
	 */
	private static int stepWidth;

	// The remaining progress range is split into 12 equal steps.
	static void updateStepWidth(final int elementsAmount) {
        final ProgressBar progressBar = ZenrotroMIDlet.
			getInstance().getMenus().getProgressBar();
		// The range is measured from the bar's current value, so it must be called after any
		// earlier progress has been added.
		final int range = progressBar.getMax() - progressBar.getValue();
		// Integer division drops the remainder: max 100 and value 40 give range 60 and step 5,
		// while range 50 gives step 4, and twelve steps then add 48.
		stepWidth = range / (4 * 3);
	}

	static Image[] getProgressImages() { return progressImages; }

	/**
	 * Each setter returns the image it stored, so the caller can use the assignment as an
	 * expression.
	 */
	static Image setBackgroundImage(final Image image) {
		return backgroundImage = image;
	}

	static void advanceProgress() {
        final ProgressBar progressBar = ZenrotroMIDlet.
			getInstance().getMenus().getProgressBar();

		// Adds one stepWidth with no clamping here; whether the bar caps at its maximum is up to
		// ProgressBar.setValue.
		progressBar.setValue(progressBar.getValue() + stepWidth);
	}

	static Image setFrameImage(final Image image) {
		return frameImage = image;
	}

	static Image setCellImage(final Image image) {
		return cellImage = image;
	}

	static Image setSelectedCellImage(final Image image) {
		return selectedCellImage = image;
	}

	static Image setLetterImage(final Image image) {
		return letterImage = image;
	}

	static Image setEmptyCellImage(final Image image) {
		return emptyCellImage = image;
	}

	static Image setHintImage(final Image image) { return hintImage = image; }

    static Image setHintPressedImage(final Image image) {
		return hintPressedImage = image;
	}

	static Image setRightArrowImage(final Image image) { 
		return rightArrowImage = image;
	}

    static Image setUpArrowImage(final Image image) { 
		return upArrowImage = image;
	}

    static Image setDownArrowImage(final Image image) { 
		return downArrowImage = image;
	}

    static Image setTileFrameImage(final Image image) {
		return tileFrameImage = image;
	}

    static Image setOkImage(final Image image) { return okImage = image; }

    static Image setCancelImage(final Image image) {
		return cancelImage = image;
	}

    static Image setScoreImage(final Image image) {
		return scoreImage = image;
	}

    static Image setTimerImage(final Image image) {
		return timerImage = image;
	}
	
    static Image setPauseImage(final Image image) {
		return pauseImage = image;
	}

    static Image setStopImage(final Image image) {
		return stopImage = image;
	}

    static Image setPlayImage(final Image image) {
		return playImage = image;
	}

    static Image setMuteImage(final Image image) {
		return muteImage = image;
	}

    static Image setSoundImage(final Image image) {
		return soundImage = image;
	}

    static Image setVibroImage(final Image image) {
		return vibroImage = image;
	}

    static Image setMenuImage(final Image image) {
		return menuImage = image;
	}

    static Image setCloseImage(final Image image) {
		return closeImage = image;
	}

    /**
     * Returns the live array, so writes into it by the loader are what getCellImageAt later reads.
     */
    static Image[][][] getCellImages() { return cellImages; }

    static Image[] getButtonImages() { return buttonImages; }

    static Image[] getDigitImages() { return digitImages; }

    static Vector getListeners() { return listeners; }
}
