/*
 * Runs as a task that fills GameImages' static slots from PNG resources and calls advanceProgress
 * after each group of images, so the bar moves one step per group. The step width is set to 12
 * first to match the twelve advances below. An IOException stops the loading at the failing image
 * and leaves the later slots as they were. The listeners are still told through the
 * EventScheduler, using a TimerNotifier over GameImages' listener list.
 */
package zenrotro;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import unnamed.EventScheduler;

/**
 * Loads the game's images in twelve steps of the loading screen's bar, then tells GameImages'
 * listeners.
 */
final class ResourceLoader implements Runnable {

    public final void run() {
        GameImages.updateStepWidth(12);
        try {
            GameImages.setBackgroundImage(load("background"));
            GameImages.setTileFrameImage(load("tile_frame"));
            GameImages.advanceProgress();
            // The state images must be in place before the cell frame table below, which points
            // into them.
            final Image[] states = load(GameImages.getProgressImages(), "progress");
            GameImages.advanceProgress();
            // A cell going from state i to state j shows i for the first half of the frames and j
            // for the rest.
            final Image[][][] frames = GameImages.getCellImages();
            // The cell table's first two sizes must not exceed the number of state images, because
            // i and j index them. For 4 frames, frames 0 and 1 show states[i] and frames 2 and 3
            // show states[j]. For 5 frames, 5 / 2 is 2, so only frames 0 and 1 show i.
            for (int i = 0; i < frames.length; i++) {
                for (int j = 0; j < frames[i].length; j++) {
                    for (int n = 0; n < frames[i][j].length; n++) {
                        frames[i][j][n] = states[n < frames[i][j].length / 2 ? i : j];
                    }
                }
            }
            GameImages.advanceProgress();
            load(GameImages.getButtonImages(), "button");
            GameImages.advanceProgress();
            GameImages.setFrameImage(load("frame"));
            GameImages.setCellImage(load("cell"));
            GameImages.advanceProgress();
            GameImages.setSelectedCellImage(load("selected_cell"));
            GameImages.advanceProgress();
            GameImages.setLetterImage(load("letter"));
            GameImages.setEmptyCellImage(load("empty_cell"));
            GameImages.setMenuImage(load("menu"));
            GameImages.advanceProgress();
            GameImages.setHintImage(load("hint"));
            GameImages.setHintPressedImage(load("hint_pressed"));
            GameImages.advanceProgress();
            GameImages.setRightArrowImage(load("right_arrow"));
            GameImages.setUpArrowImage(load("up_arrow"));
            GameImages.setDownArrowImage(load("down_arrow"));
            GameImages.advanceProgress();
            GameImages.setOkImage(load("ok"));
            GameImages.setCancelImage(load("cancel"));
            GameImages.setCloseImage(load("close"));
            GameImages.advanceProgress();
            GameImages.setTimerImage(load("timer"));
            GameImages.setScoreImage(load("score"));
            GameImages.setStopImage(load("stop"));
            GameImages.setPauseImage(load("pause"));
            GameImages.advanceProgress();
            GameImages.setMuteImage(load("mute"));
            GameImages.setPlayImage(load("play"));
            GameImages.setVibroImage(load("vibro"));
            GameImages.setSoundImage(load("sound"));
            GameImages.advanceProgress();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // This call sits outside the try so that the listeners hear of the end even after a failed
        // load.
        EventScheduler.post(new TimerNotifier(GameImages.getListeners()), null);
    }

    private static Image load(String name) throws IOException {
        // The path is absolute in the JAR, and a missing resource makes createImage throw
        // IOException.
        return Image.createImage("/img/" + name + ".png");
    }

    /**
     * Fills the array from the images named with the index after the name: progress0, progress1...
     */
    private static Image[] load(Image[] images, String name) throws IOException {
        // The array is filled in place and then returned, so the caller may use either the result
        // or its own array.
        for (int i = 0; i < images.length; i++) {
            images[i] = load(name + i);
        }
        return images;
    }
}
