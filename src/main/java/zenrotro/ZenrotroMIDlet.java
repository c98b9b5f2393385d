package zenrotro;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.EventScheduler;
import unnamed.MainCanvas;
import unnamed.ProgressBar;

/**
 * The MIDlet the phone starts. It builds the menus, loads the dictionary and the images behind the
 * loading screen, then moves on to the main menu.
 */
public final class ZenrotroMIDlet extends MIDlet implements Runnable {
    private static ZenrotroMIDlet instance;

    private MainCanvas mainCanvas;
    private MainScreen menus;

    public ZenrotroMIDlet() {
        instance = this;
    }

    public static ZenrotroMIDlet getInstance() {
        return instance;
    }

    public final MainCanvas getMainCanvas() {
        return mainCanvas;
    }

    public final MainScreen getMenus() {
        return menus;
    }

    /**
     * The first start builds everything; a start after a pause only shows the canvas again, so a
     * game goes on where it was.
     */
    protected final void startApp() {
        if (mainCanvas == null) {
            RecordStorage.open();
            Settings.load();
            EventScheduler.fillFreeList();
            new Thread(new Runnable() {
                public final void run() {
                    EventScheduler.loop();
                }
            }).start();
            mainCanvas = new MainCanvas();
            menus = new MainScreen();
            menus.buildScreens();
            mainCanvas.setCurrent(menus);
            GameImages.addListener(new MidletExitAction(this));
            new Thread(this).start();
        }
        Display.getDisplay(this).setCurrent(mainCanvas);
    }

    /**
     * Loads the dictionary, then the images; the loading screen's bar gives the dictionary four
     * fifths of its length and the images the rest.
     */
    public final void run() {
        final ProgressBar progressBar = menus.getProgressBar();
        progressBar.setMax(WordDictionary.open() * 5 / 4);
        new Thread(new DictionaryProgressUpdater(progressBar)).start();
        WordDictionary.load();
        progressBar.setValue(WordDictionary.getIndex());
        GameImages.startWorker();
    }

    protected final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        EventScheduler.stop();
        RecordStorage.close();
        notifyDestroyed();
    }

    /**
     * Called once the images are loaded: the main menu shows, and the help images load behind it.
     */
    final void reloadMenus() {
        menus.showMainMenu();
        HelpLoader.addListener(new MenuItemsInitializer(menus));
        HelpLoader.startLoading();
    }
}
