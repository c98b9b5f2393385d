package zenrotro;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import unnamed.StringList;
import unnamed.LetterKeyboard;
import unnamed.BoardGrid;
import unnamed.ChatDialog;
import unnamed.MenuEntry;
import unnamed.PlayerSetupScreen;
import unnamed.ResultsScreen;
import unnamed.Component;
import unnamed.MessageBox;
import unnamed.Slider;
import unnamed.GameSession;
import unnamed.ConnectionHandle;
import unnamed.BluetoothSession;
import unnamed.LetterBoard;
import unnamed.TurnScreen;
import unnamed.GameMenu;
import unnamed.ConfirmFilter;
import unnamed.BattleScreen;
import unnamed.MenuButton;

/**
 * Game screen: builds a GameSession for one of four modes and wires its panels. The static
 * accessors let this package's listener classes reach its private fields.
 */
public final class GameScreen extends Component {
    private GameSession game;
    private int mode;
    private StoredEntry[] players;
    private ConnectionHandle session;
    private int level;
    private boolean gameOver = false;
    private BluetoothSession inputPanel;
    private LetterBoard inputField;
    private PlayerSetupScreen commandBar;
    private LetterKeyboard scorePanel;
    private Slider hintPanel;
    private unnamed.GameScreen turnController;
    private TurnScreen statusBar;
    private ChatDialog playersPanel;
    private GameMenu moveList;
    private ScreenSaverGuard screenSaverGuard = new ScreenSaverGuard(this);

    public GameScreen(int mode, StoredEntry[] players) {
        super(ZenrotroMIDlet.getInstance().getMainCanvas());
        this.setSize(640, 360);
        this.mode = mode;
        this.players = players;
    }

    public GameScreen(int mode, StoredEntry[] players, ConnectionHandle session) {
        this(mode, players);
        this.session = session;
    }

    /**
     * The level is only used by mode 1, so this constructor always sets mode 1 whatever mode is
     * passed.
     */
    public GameScreen(int mode, StoredEntry[] players, int level) {
        this(1, players);
        this.level = level;
    }

    /**
     * Listeners are attached before game.refresh() on the last line, so they see the session's
     * first events.
     */
    final void buildScreen() throws IOException {
        this.statusBar = new TurnScreen(this, this.mode);
        this.statusBar.setSize(320, 40);
        this.statusBar.setVisible(true);
        this.inputField = new LetterBoard(this);
        this.inputField.setPosition(10, 50);
        this.inputField.setVisible(true);
        String word = "";
        // Mode must be 0 to 3, or game stays null. 0: two local players. 1: a local player against
        // a BattleScreen at this.level. 2: Bluetooth, this side picks the word. 3: Bluetooth, the
        // word comes from the session.
        switch (this.mode) {
            case 0:
                this.game = new GameSession(new ConfirmFilter(this.players[0]),
                        new ConfirmFilter(this.players[1]),
                        word = WordDictionary.randomWord());
                break;
            case 1:
                StringList words = new StringList();
                this.game = new GameSession(new ConfirmFilter(this.players[0]),
                        new BattleScreen(new BoardGrid(this.inputField), words, this.level),
                        word = WordDictionary.randomWord());
                // The BattleScreen already holds this list, so filling it once the session exists
                // gives it the session's words.
                words.setItems(this.game.getWords());
                break;
            case 2:
                ConfirmFilter filter = new ConfirmFilter(this.players[0]);
                word = WordDictionary.randomWord();
                this.inputPanel = new BluetoothSession(this.session, true, this.players[1],
                        filter, word);
                // In mode 2 the local filter is passed first; in mode 3 the remote model is.
                this.game = new GameSession(filter, this.inputPanel.getModel(), word);
                break;
            case 3:
                filter = new ConfirmFilter(this.players[0]);
                this.inputPanel = new BluetoothSession(this.session, false, this.players[1],
                        filter, null);
                word = this.inputPanel.requestAddress();
                this.game = new GameSession(this.inputPanel.getModel(), filter, word);
                break;
        }
        // Only modes 2 and 3 create inputPanel.
        if (this.inputPanel != null)
            this.inputPanel.addCallback(new BluetoothDialogs(this));
        this.inputField.setMiddleRow(word);
        this.statusBar.setSession(this.game);
        for (int i = 0; i < 2; ++i) this.game.getPlayer(i).addListener(new GameListener(this, this.game.getPlayer(i)));

        this.commandBar = new PlayerSetupScreen(this, this.inputField);
        this.commandBar.setPosition(330, 50);
        this.commandBar.setClearListener(new GameInitHandler(this));
        this.commandBar.setDoneListener(new MoveListener(this));
        this.commandBar.setAddListener(new WordConfirmListener(this));
        this.commandBar.setEnabled(false);
        this.commandBar.setVisible(false);
        this.hintPanel = new Slider(this);
        this.hintPanel.setPosition(0, 50);
        // The hint panel's side depends on whether the current player is a local ConfirmFilter.
        if (this.game.getCurrentPlayer() instanceof ConfirmFilter)
            hintPanel.hideRight();
        else
            hintPanel.snapToRightEdge();
        hintPanel.setVisible(true);
        this.scorePanel = new LetterKeyboard(this);
        this.scorePanel.setPosition(0, 50);
        // On a local turn the keyboard is enabled and right-aligned with a 10 px margin, e.g.
        // parent 640 and keyboard 200 give x = 430. Otherwise it sits at x = parent width, just
        // off the right edge.
        if (this.game.getCurrentPlayer() instanceof ConfirmFilter) {
            this.scorePanel.setEnabled(true);
            this.scorePanel.setPosition(
                    this.scorePanel.getParent().getWidth2()
                            - this.scorePanel.getWidth2() - 10,
                    this.scorePanel.getBounds().getY());
        }
        else {
            this.scorePanel.setEnabled(false);
            this.scorePanel.setPosition(this.scorePanel.getParent()
                    .getWidth2(), this.scorePanel.getBounds().getY());
        }
        this.scorePanel.setVisible(true);
        this.turnController = new unnamed.GameScreen(this, this.inputField, this.scorePanel);
        this.turnController.addListener(new ClearInputHandler(this));
        this.turnController.setVisible(true);
        // Only Bluetooth modes have a second name and an enabled chat panel; other modes grey it
        // out.
        final boolean multiplayer = mode == 3 || mode == 2;
        this.playersPanel = new ChatDialog(this, this.players[0].getValue(),
                multiplayer ? this.players[1].getValue() : null);
        this.playersPanel.addListener(new StatusMessageListener(this));
        this.playersPanel.setVisible(true);
        if (!multiplayer) this.playersPanel.setTitleOffset(0xFFAAAAAA);
        this.playersPanel.setEnabled(multiplayer);
        ResultsScreen results = new ResultsScreen(this, this.game);
        results.setVisible(true);
        this.moveList = new GameMenu(this, this.game);
        this.moveList.addListener(new ExitConfirmListener(this, this.moveList));
        this.moveList.setVisible(true);
        // The results screen gets the move list only after both are built.
        results.setCards(this.moveList);
        this.setVisible(true);
        this.game.addGameEndListener(new GameSaveTask(this));
        this.game.refresh();
    }

    protected final void fillBackground(Graphics graphics, int x, int y, int w, int h) {
        graphics.drawImage(GameImages.getTileFrameImage(), 0, 0, 0);
    }

    /**
     * Returns null outside modes 2 and 3.
     */
    static BluetoothSession getInputPanel(GameScreen screen) {
        return screen.inputPanel;
    }

    /**
     * The word goes into the user dictionary before it is checked. Casting the current player to
     * ConfirmFilter means this only works on a local turn. The command bar is disabled whatever
     * the check returns.
     */
    static void submitMove(GameScreen screen) {
        final GameScreen self = screen;
        final MenuEntry entry = screen.inputField.getAnswer();
        WordDictionary.addUserWord(entry.getTitle());
        final ConfirmFilter filter = (ConfirmFilter) self.game
                .getCurrentPlayer();
        filter.check(entry);
        self.commandBar.setEnabled(false);
    }

    static GameSession getGame(GameScreen screen) {
        return screen.game;
    }

    static ScreenSaverGuard getScreenSaverGuard(GameScreen screen) {
        return screen.screenSaverGuard;
    }

    static int getMode(GameScreen screen) {
        return screen.mode;
    }

    static ChatDialog getPlayersPanel(GameScreen screen) {
        return screen.playersPanel;
    }

    static PlayerSetupScreen getCommandBar(GameScreen screen) {
        return screen.commandBar;
    }

    static LetterKeyboard getScorePanel(GameScreen screen) {
        return screen.scorePanel;
    }

    static LetterBoard getInputField(GameScreen screen) {
        return screen.inputField;
    }

    static unnamed.GameScreen getTurnController(GameScreen screen) {
        return screen.turnController;
    }

    static Slider getHintPanel(GameScreen screen) {
        return screen.hintPanel;
    }

    /**
     * Dereferences inputPanel, so this is for modes 2 and 3 only. The waiting dialog appears only
     * when sendNameUpdate returns true.
     */
    static void showConfirmationDialog(GameScreen screen) {
        final GameScreen self = screen;
        if (screen.inputPanel.sendNameUpdate(screen.inputField.getWord())) {
            final MessageBox dialog = new MessageBox(self);
            final DeclineWordHandler declineHandler = new DeclineWordHandler(self, dialog);
            self.inputPanel.addConnectionListener(declineHandler);
            dialog.setCaption("Ожидание подтверждения правильности слова...");
            final MenuButton button = dialog.addButton("Отмена");
            button.addClickListener(new WordAddedHandler(self, declineHandler,
                    dialog));
            dialog.show();
        }
    }

    /**
     * Sets gameOver, which isGameOver reports, and locks every input panel.
     */
    static void endGame(GameScreen screen) {
        screen.statusBar.setTitle("Игра окончена");
        final GameScreen self = screen;
        self.gameOver = true;
        self.scorePanel.collapse();
        self.hintPanel.animateToEdge();
        self.moveList.disableTurnButtons();
        self.moveList.openPanel();
        self.playersPanel.disableInput();
    }

    static boolean isGameOver(GameScreen screen) {
        return screen.gameOver;
    }
}
