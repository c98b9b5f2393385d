/*
 * Hosts the menu screens on one large world layer laid out as a grid of screen-sized cells, and
 * navigates by moving that layer so the chosen screen sits at the origin. buildScreens must run
 * first: it places every screen, picks the start screen and loads the logo and menu background.
 * Navigation goes through switchScreen, which moves the enabled state to the new screen; the jump
 * methods then set the layer offset at once, while the show methods animate it with a Tween. Help
 * pages arrive later through setHelpPages, and until HelpLoader reports them loaded a help request
 * shows the loading screen instead.
 */
package zenrotro;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import unnamed.Component;
import unnamed.ImageBox;
import unnamed.LoadingScreen;
import unnamed.ProgressBar;
import unnamed.Tween;

public final class MainScreen extends Component {
    /**
     * Moved to the negated position of the current screen so that screen appears at the origin.
     */
    private TiledBackground worldLayer;
    private Component currentScreen;
    private StatusPanel boardScreen;
    private MainMenu newGameScreen;
    private AboutScreen aboutScreen;
    private LobbyScreen lobbyScreen;
    private SettingsScreen settingsScreen;
    private DictionaryMenuHost scoreScreen;
    private WordFileScreen optionsScreen;
    private BluetoothGameCanvas wordBrowser;
    private LoadingScreen gameListScreen;
    /**
     * Help pages, null until setHelpPages; showHelpPage indexes it by page.
     */
    private Component[] levelScreens;
    private Tween scroller;
    private ImageBox logoScreen;
    private Image menuBackground;
    /**
     * True after showMainMenu and false once a help load starts; hasReturnedToMenu returns it.
     */
    private boolean gameRunning;

    public MainScreen() {
        super(ZenrotroMIDlet.getInstance().getMainCanvas());
        setSize(640, 360);
    }

    public final void buildScreens() {
        this.worldLayer = new TiledBackground(this, this);
        this.worldLayer.setBackgroundColor(0);
        // Four cells wide and eight tall, e.g. a 640 by 360 screen gives a 2560 by 2880 layer.
        this.worldLayer.setSize(getWidth2() << 2, getHeight2() << 3);
        this.scroller = new Tween(this.worldLayer);
        // Screens sit on a grid of screen-sized cells, e.g. lobbyScreen at (2,1) is (1280,360).
        boardScreen = new StatusPanel(this);
        boardScreen.setPosition(getWidth2(), 0);
        boardScreen.setVisible(true);

        newGameScreen = new MainMenu(this);
        newGameScreen.setPosition(getWidth2(), getHeight2());
        newGameScreen.setVisible(true);

        aboutScreen = new AboutScreen(this);
        aboutScreen.setPosition(getWidth2(), getHeight2() << 1);
        aboutScreen.setVisible(true);

        lobbyScreen = new LobbyScreen(this);
        lobbyScreen.setPosition(getWidth2() << 1, getHeight2());
        lobbyScreen.setVisible(true);

        settingsScreen = new SettingsScreen(this);
        settingsScreen.setPosition(getWidth2() << 1, getHeight2() << 1);
        settingsScreen.setVisible(true);

        scoreScreen = new DictionaryMenuHost(this);
        scoreScreen.setPosition(getWidth2() << 1, getHeight2() * 3);
        scoreScreen.setVisible(true);

        optionsScreen = new WordFileScreen(this);
        optionsScreen.setPosition(getWidth2() * 3, getHeight2() * 3);
        optionsScreen.setVisible(true);

        wordBrowser = new BluetoothGameCanvas(this);
        wordBrowser.setPosition(getWidth2() * 3, getHeight2());
        wordBrowser.setVisible(true);

        gameListScreen = new LoadingScreen(this);
        gameListScreen.setPosition(0, getHeight2());
        gameListScreen.setVisible(true);
        try {
            logoScreen = new ImageBox(this, Image
                    .createImage("/logo.png"));
        } catch (IOException ignored) {
        }
        // Fixed at x = 50 and centred vertically, e.g. a 100-pixel logo in a 360-pixel height
        // lands at y = 130.
        logoScreen.setPosition(50, (getHeight2() - logoScreen
                .getHeight2()) / 2);
        logoScreen.setVisible(true);

        currentScreen = boardScreen;
        // Sets the offset without animation so the status panel at cell (1,0) shows first; at
        // width 640 the layer sits at (-640, 0).
        this.worldLayer.setPosition(-this.currentScreen.getBounds().getX(),
                -this.currentScreen.getBounds().getY());
        this.worldLayer.setVisible(true);
        try {
            // Stays null if loading fails; getMenuBackground returns it as it is.
            menuBackground = Image.createImage("/menu_bg.png");
        } catch (IOException ex) {
        }
        setVisible(true);
    }

    /**
     * Needs currentScreen already set by buildScreens; only enabled states change here, not the
     * layer position.
     */
    private void switchScreen(Component screen) {
        this.currentScreen.setEnabled(false);
        this.currentScreen = screen;
        this.currentScreen.setEnabled(true);
    }

    public final ProgressBar getProgressBar() {
        return this.boardScreen.getStatusBar();
    }

    public final ProgressBar getHelpProgressBar() {
        return this.gameListScreen.getProgressBar();
    }

    public final Component getWorldLayer() {
        return this.worldLayer;
    }

    /**
     * Moves the layer instantly, unlike showMainMenu, which animates the same move.
     */
    public final void jumpToMainMenu() {
        switchScreen(newGameScreen);
        this.worldLayer.setPosition(-this.currentScreen.getBounds().getX(),
                -this.currentScreen.getBounds().getY());
    }

    public final void jumpToLobby() {
        switchScreen(lobbyScreen);
        this.worldLayer.setPosition(-this.currentScreen.getBounds().getX(),
                -this.currentScreen.getBounds().getY());
    }

    public final void showMainMenu() {
        gameRunning = true;
        // Registered before showScreen starts the scroll; if the layer is already at the target,
        // no scroll begins.
        this.scroller.addFinishListener(new MenuLogoSwapTask(this));
        showScreen(newGameScreen);
    }

    public final void showAbout() {
        this.logoScreen.setVisible(true);
        // Shows the logo and hides the main menu's logo before scrolling to About.
        newGameScreen.hideLogo();
        showScreen(aboutScreen);
    }

    public final void showLobby() {
        showScreen(lobbyScreen);
    }

    public final void showSettings() {
        showScreen(settingsScreen);
    }

    public final void showDictionaryMenu() {
        // Opens the dictionary screen's content before it scrolls into view.
        this.scoreScreen.open();
        showScreen(scoreScreen);
    }

    public final void showWordFileScreen(boolean importMode) {
        this.optionsScreen.setImportMode(importMode);
        showScreen(optionsScreen);
    }

    public final void showDeviceList(StoredEntry player) {
        // Scrolls to the device list only when startSearch returns true; otherwise the current
        // screen stays.
        if (wordBrowser.startSearch(player)) {
            showScreen(wordBrowser);
        }
    }

    public final void showHelpPage(int page) {
        // In the loading branch the page argument is unused; a loader listener and a scroll-finish
        // task are registered instead. In the other branch, page must index the array given to
        // setHelpPages.
        if (!HelpLoader.isLoaded()) {
            showScreen(gameListScreen);
            gameRunning = false;
            HelpLoader.addListener(new MenuItemsInitializer(this));
            this.scroller.addFinishListener(new FirstHelpPageTask(this));
        }
        else
            showScreen(levelScreens[page]);
    }

    private void showScreen(Component screen) {
        switchScreen(screen);
        // The target is the negated screen position, e.g. settings at (1280, 720) needs the layer
        // at (-1280, -720).
        final int tx = -this.currentScreen.getBounds().getX();
        final int ty = -this.currentScreen.getBounds().getY();
        // scroll only when the layer is not already at the target offset
        if (this.worldLayer.getBounds().getX() != tx
                || this.worldLayer.getBounds().getY() != ty) this.scroller.moveTo(tx, ty);
    }

    static MainMenu getMainMenu(MainScreen screen) {
        return screen.newGameScreen;
    }

    static ImageBox getLogoView(MainScreen screen) {
        return screen.logoScreen;
    }

    static Tween getScroller(MainScreen screen) {
        return screen.scroller;
    }

    /**
     * Stores and returns the same array, so a caller can assign it and use it in one expression.
     */
    static Component[] setHelpPages(MainScreen screen, Component[] pages) {
        screen.levelScreens = pages;
        return pages;
    }

    static Component[] getHelpPages(MainScreen screen) {
        return screen.levelScreens;
    }

    static boolean hasReturnedToMenu(MainScreen screen) {
        return screen.gameRunning;
    }

    static Image getMenuBackground(MainScreen screen) {
        return screen.menuBackground;
    }
}
