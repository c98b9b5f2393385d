/*
 * Builds and runs the in-game screen: buildScreen pairs a GameSession with player objects chosen
 * by mode, then creates the widgets and attaches listeners to them. Mode 0 pits two local
 * ConfirmFilter players against each other, mode 1 a local player against a BattleScreen built
 * with the level, and modes 2 and 3 a local player against a BluetoothSession model. Listener
 * classes in the package reach the private widgets and session through static accessors that take
 * the screen as argument. buildScreen must run once after construction, since those accessors
 * return null until then, and endGame later freezes input and sets the flag that isGameOver
 * reports.
 */
package zenrotro;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import unnamed.StringList;
import unnamed.LetterKeyboard;
import unnamed.BoardGrid;
import unnamed.ChatDialog;
import unnamed.CommandBar;
import unnamed.MenuEntry;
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

public final class GameScreen extends Component {
    private GameSession game;
    /**
     * 0 is two local players, 1 is play against a BattleScreen, 2 is the Bluetooth side that picks
     * the start word, and 3 is the side that requests it.
     */
    private int mode;
    /**
     * Index 0 is the local player; index 1 is the opponent in modes 0, 2 and 3.
     */
    private StoredEntry[] players;
    private ConnectionHandle session;
    /**
     * Set only by the level constructor and read only in mode 1's branch of buildScreen.
     */
    private int level;
    private boolean gameOver = false;
    private BluetoothSession bluetoothSession;
    private LetterBoard board;
    private CommandBar commandBar;
    private LetterKeyboard keyboard;
    private Slider waitingPanel;
    private unnamed.GameScreen tileLayer;
    private TurnScreen statusBar;
    private ChatDialog chatPanel;
    private GameMenu gameMenu;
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
     * Forces mode 1, the only mode whose buildScreen branch reads level.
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
        this.board = new LetterBoard(this);
        this.board.setPosition(10, 50);
        this.board.setVisible(true);
        // Starts empty; each case 0 to 3 replaces it with the start word shown in the board's
        // middle row.
        String word = "";
        switch (this.mode) {
            case 0:
                this.game = new GameSession(new ConfirmFilter(this.players[0]),
                        new ConfirmFilter(this.players[1]),
                        word = WordDictionary.randomWord());
                break;
            case 1:
                // The list is handed to BattleScreen before the session exists and is filled from
                // game.getWords() right after, so the session's words reach the opponent through
                // this same StringList.
                StringList words = new StringList();
                this.game = new GameSession(new ConfirmFilter(this.players[0]),
                        new BattleScreen(new BoardGrid(this.board), words, this.level),
                        word = WordDictionary.randomWord());
                words.setItems(this.game.getWords());
                break;
            case 2:
                ConfirmFilter filter = new ConfirmFilter(this.players[0]);
                word = WordDictionary.randomWord();
                // This side picks the start word itself and passes true with it; the local filter
                // takes the first player slot in the session.
                this.bluetoothSession = new BluetoothSession(this.session, true, this.players[1],
                        filter, word);
                this.game = new GameSession(filter, this.bluetoothSession.getModel(), word);
                break;
            case 3:
                filter = new ConfirmFilter(this.players[0]);
                // This side passes false and no word, then gets the start word from
                // requestStartWord; the remote model takes the first slot, the local filter the
                // second.
                this.bluetoothSession = new BluetoothSession(this.session, false, this.players[1],
                        filter, null);
                word = this.bluetoothSession.requestStartWord();
                this.game = new GameSession(this.bluetoothSession.getModel(), filter, word);
                break;
        }
        // Only modes 2 and 3 create bluetoothSession.
        if (this.bluetoothSession != null)
            this.bluetoothSession.addCallback(new BluetoothDialogs(this));
        this.board.setMiddleRow(word);
        this.statusBar.setSession(this.game);
        // Attaches one GameListener to each of the two players, indices 0 and 1.
        for (int i = 0; i < 2; ++i) this.game.getPlayer(i).addListener(new GameListener(this, this.game.getPlayer(i)));

        this.commandBar = new CommandBar(this, this.board);
        this.commandBar.setPosition(330, 50);
        this.commandBar.setClearListener(new ClearLetterHandler(this));
        this.commandBar.setDoneListener(new MoveListener(this));
        this.commandBar.setAddListener(new WordConfirmListener(this));
        // The command bar starts disabled and hidden; nothing in this method enables or shows it
        // again.
        this.commandBar.setEnabled(false);
        this.commandBar.setVisible(false);
        this.waitingPanel = new Slider(this);
        this.waitingPanel.setPosition(0, 50);
        // The waiting panel's side depends on whether the current player is a local ConfirmFilter.
        if (this.game.getCurrentPlayer() instanceof ConfirmFilter)
            waitingPanel.hideRight();
        else
            waitingPanel.snapToRightEdge();
        waitingPanel.setVisible(true);
        this.keyboard = new LetterKeyboard(this);
        this.keyboard.setPosition(0, 50);
        // A local current player gets the keyboard enabled and right-aligned with a 10-pixel
        // margin, e.g. parent width 640 and keyboard width 300 give x = 330; otherwise it is
        // disabled and placed at x = parent width, just past the right edge.
        if (this.game.getCurrentPlayer() instanceof ConfirmFilter) {
            this.keyboard.setEnabled(true);
            this.keyboard.setPosition(
                    this.keyboard.getParent().getWidth2()
                            - this.keyboard.getWidth2() - 10,
                    this.keyboard.getBounds().getY());
        }
        else {
            this.keyboard.setEnabled(false);
            this.keyboard.setPosition(this.keyboard.getParent()
                    .getWidth2(), this.keyboard.getBounds().getY());
        }
        this.keyboard.setVisible(true);
        this.tileLayer = new unnamed.GameScreen(this, this.board, this.keyboard);
        this.tileLayer.addListener(new LetterPlacedHandler(this));
        this.tileLayer.setVisible(true);
        // Only Bluetooth modes have a second named chat participant; in other modes the chat title
        // is greyed and the panel disabled.
        final boolean multiplayer = mode == 3 || mode == 2;
        this.chatPanel = new ChatDialog(this, this.players[0].getValue(),
                multiplayer ? this.players[1].getValue() : null);
        this.chatPanel.addListener(new ChatSendListener(this));
        this.chatPanel.setVisible(true);
        if (!multiplayer) this.chatPanel.setTitleTextColor(0xFFAAAAAA);
        this.chatPanel.setEnabled(multiplayer);
        ResultsScreen results = new ResultsScreen(this, this.game);
        results.setVisible(true);
        this.gameMenu = new GameMenu(this, this.game);
        this.gameMenu.addListener(new GameMenuListener(this, this.gameMenu));
        this.gameMenu.setVisible(true);
        // The results screen gets the game menu only after both are built.
        results.setCards(this.gameMenu);
        this.setVisible(true);
        this.game.addGameEndListener(new GameEndHandler(this));
        this.game.refresh();
    }

    /**
     * Ignores the clip rectangle and redraws the whole tile frame image at the origin.
     */
    protected final void fillBackground(Graphics graphics, int x, int y, int w, int h) {
        graphics.drawImage(GameImages.getTileFrameImage(), 0, 0, 0);
    }

    /**
     * These static accessors give listener classes in this package access to private fields; each
     * takes the screen explicitly and returns null before buildScreen.
     */
    static BluetoothSession getBluetoothSession(GameScreen screen) {
        return screen.bluetoothSession;
    }

    /**
     * Adds the answer's title to the user word list, then plays it for the current player; the
     * cast throws unless that player is a ConfirmFilter. Unlike MoveListener, it skips checkWord
     * and always disables the command bar.
     */
    static void submitMove(GameScreen screen) {
        final GameScreen self = screen;
        final MenuEntry entry = screen.board.getAnswer();
        WordDictionary.addUserWord(entry.getTitle());
        final ConfirmFilter filter = (ConfirmFilter) self.game
                .getCurrentPlayer();
        filter.playWord(entry);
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

    static ChatDialog getChatPanel(GameScreen screen) {
        return screen.chatPanel;
    }

    static CommandBar getCommandBar(GameScreen screen) {
        return screen.commandBar;
    }

    static LetterKeyboard getKeyboard(GameScreen screen) {
        return screen.keyboard;
    }

    static LetterBoard getBoard(GameScreen screen) {
        return screen.board;
    }

    static unnamed.GameScreen getTileLayer(GameScreen screen) {
        return screen.tileLayer;
    }

    static Slider getWaitingPanel(GameScreen screen) {
        return screen.waitingPanel;
    }

    /**
     * Dereferences bluetoothSession, so this is for modes 2 and 3 only. The waiting dialog appears only
     * when sendConfirmRequest returns true.
     */
    static void showConfirmationDialog(GameScreen screen) {
        final GameScreen self = screen;
        if (screen.bluetoothSession.sendConfirmRequest(screen.board.getWord())) {
            final MessageBox dialog = new MessageBox(self);
            // The handler is registered with the Bluetooth session and also passed, together with
            // the dialog, to the cancel button's listener.
            final WordAnswerHandler declineHandler = new WordAnswerHandler(self, dialog);
            self.bluetoothSession.addConfirmListener(declineHandler);
            dialog.setCaption("Ожидание подтверждения правильности слова...");
            final MenuButton button = dialog.addButton("Отмена");
            button.addClickListener(new CancelConfirmationListener(self, declineHandler,
                    dialog));
            dialog.show();
        }
    }

    /**
     * Switches the screen to its finished state: sets the flag isGameOver reads, collapses the
     * keyboard, slides the waiting panel out, disables turn buttons and chat input, and opens the
     * game menu.
     */
    static void endGame(GameScreen screen) {
        screen.statusBar.setTitle("Игра окончена");
        final GameScreen self = screen;
        self.gameOver = true;
        self.keyboard.collapse();
        self.waitingPanel.animateToEdge();
        self.gameMenu.disableTurnButtons();
        self.gameMenu.openPanel();
        self.chatPanel.disableInput();
    }

    static boolean isGameOver(GameScreen screen) {
        return screen.gameOver;
    }
}
