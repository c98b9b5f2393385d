/*
 * Lobby for choosing an opponent before a game. The constructor builds three mode buttons, the
 * player's slot, a board panel holding the opponent slot and the Bluetooth-role and difficulty
 * screens, back and start buttons, and a waiting dialog. launchSelectedMode reads which mode
 * button is flipped and opens a GameScreen in mode 0 (local), mode 1 (bot) or, through startGame,
 * mode 2 (Bluetooth). showBoard slides the board panel with a Tween and chains finish tasks.
 * Static accessors let the listener classes reach the private fields.
 */
package zenrotro;

import java.io.IOException;
import java.util.Random;

import javax.bluetooth.BluetoothStateException;

import unnamed.BluetoothServer;
import unnamed.Component;
import unnamed.ConnectionHandle;
import unnamed.ConnectionManager;
import unnamed.FocusManager;
import unnamed.MapView;
import unnamed.MenuButton;
import unnamed.MessageBox;
import unnamed.PeerSession;
import unnamed.PlayerSlot;
import unnamed.Tween;

public final class LobbyScreen extends Component {
	private MainScreen app;

	private Component menuPanel;

	private MapView botButton, localButton, bluetoothButton;

    private PlayerSlot humanSlot, opponentSlot;

    private MenuButton backButton, startButton;

	private Component boardPanel;

	private Tween boardLayout;

	private Component activeBoard, currentBoard;

	private BluetoothRoleScreen connector;

	private DifficultyScreen opponentAgent;

	/**
	 * Created by the field initializer, so it already exists when the constructor registers
	 * turnController on it.
	 */
	private BluetoothServer sessionHub = new BluetoothServer();

	private ConnectionManager turnController;

	private MessageBox waitingDialog;

	public LobbyScreen(MainScreen app) {
		super(app.getWorldLayer());
		this.app = app;
		setBackgroundColor(0);
		setSize(this.app.getWidth2(), this.app.getHeight2());


		boardPanel = new Component(this);


		// turnController is attached to sessionHub before PeerReadyListener is attached to
		// turnController.
		turnController = new ConnectionManager(this);
		sessionHub.addListener(turnController);


		turnController.addListener(new PeerReadyListener(this));



		menuPanel = new Component(this);
		menuPanel.setBackgroundColor(0);
		menuPanel.setSize(200, 160);
		menuPanel.setPosition(30, 30);

		final FocusManager lobbyMenu = new FocusManager();
		final TabSwitchListener tabSwitcher =
			new TabSwitchListener(this);


		botButton = new MapView(menuPanel);
		botButton.setCaption("С ботом");
		botButton.setSize(200, 40);
		botButton.setPosition(0, 0);
		botButton.setVisible(true);
		botButton.addClickListener(tabSwitcher);
		lobbyMenu.select(botButton);
		

		localButton = new MapView(menuPanel);
		localButton.setCaption("Локально");
		localButton.setSize(200, 40);
		localButton.setPosition(0, 60);
		// The only button flipped here, so launchSelectedMode takes the local branch until the tab
		// listener changes the flags.
		localButton.setFlipped(true);
		localButton.setVisible(true);
		localButton.addClickListener(tabSwitcher);
		lobbyMenu.select(localButton);


		bluetoothButton = new MapView(menuPanel);
		bluetoothButton.setCaption("По Bluetooth");
		bluetoothButton.setSize(200, 40);
		bluetoothButton.setPosition(0, 120);
		bluetoothButton.setVisible(true);
		bluetoothButton.addClickListener(tabSwitcher);
		lobbyMenu.select(bluetoothButton);

		humanSlot = new PlayerSlot(this, 1);

		humanSlot.setPosition(250, 30);
		humanSlot.setVisible(true);


		boardPanel.setSize(370, 200);
		boardPanel.setBackgroundColor(0);
		boardPanel.setVisible(true);
		boardPanel.setPosition(250, 110);
		boardLayout = new Tween(boardPanel);

		opponentSlot = new PlayerSlot(boardPanel, 2);

		opponentSlot.setVisible(true);
		// activeBoard starts as the opponent slot; showBoard disables whichever board it holds
		// before sliding.
		activeBoard = opponentSlot;


		connector = new BluetoothRoleScreen(this, boardPanel);
		opponentAgent = new DifficultyScreen(this, boardPanel);


		backButton = new MenuButton(this);
		backButton.setCaption("Назад в меню");
		backButton.setSize(200, 40);
		backButton.setPosition(30, 290);
		backButton.addClickListener(new LobbyBackListener(
			this
		));

		backButton.setVisible(true);


		startButton = new MenuButton(this);
		startButton.setCaption("Начать игру");
		startButton.setSize(200, 40);
		// Right-aligned with a 30 px margin: a lobby width of 640 gives x = 640 - 200 - 30 = 410.
		startButton.setPosition(getWidth2() - 
			startButton.getWidth2() - 30,
			290
		);

		startButton.addClickListener(new ModeLaunchListener(this));
		startButton.setVisible(true);


		waitingDialog = new MessageBox(this);
		waitingDialog.setCaption("Ожидание приглашения...");
		waitingDialog.addButton("Отмена").addClickListener(
			new WaitCancelListener(this));

		menuPanel.setVisible(true);
	}

	static void startGame(final LobbyScreen lobby, 
		final PeerSession session) 
	{
		// The server is stopped and the dialog hidden before the game opens; the local player
		// comes first in the mode 2 players array and the remote peer second.
		lobby.sessionHub.stopServer();
		lobby.waitingDialog.hide();

		ScreenManager.show(new GameScreen(
			2,
			new StoredEntry[] 
			{ 
				lobby.humanSlot.getPlayer(),
				session.getRemoteInfo()
			}, 
			new ConnectionHandle(
				session.getConnection(), 
				session.getInput(), 
				session.getOutput()
			)
		));
	}

	static MapView getLocalButton(final LobbyScreen lobby) {
		return lobby.localButton;
	}

	static PlayerSlot getOpponentSlot(final LobbyScreen lobby) {
		return lobby.opponentSlot;
	}

	static void showBoard(final LobbyScreen lobby, 
		final Component target) 
	{
		// currentBoard records the requested board, and the old board stays disabled while the
		// panel moves.
		lobby.currentBoard = target;
		lobby.activeBoard.setEnabled(false);

		
		final ListEnableTask enableBoardTask =
			new ListEnableTask(lobby);

		final ChainedLoadTask followedTask =
			new ChainedLoadTask(lobby,
			enableBoardTask
		);

		lobby.boardLayout.removeFinishListener(followedTask);
		lobby.boardLayout.removeFinishListener(enableBoardTask);
		// Only followedTask is registered, and it is given enableBoardTask to pass control on to.
		lobby.boardLayout.addFinishListener(followedTask);

		// Sets the panel's x to the lobby's width and keeps its y, so its left edge goes to the
		// lobby's right border.
		lobby.boardLayout.moveTo(
			lobby.getWidth2(),
			lobby.boardPanel
				.getBounds()
				.getY()
		);
	}

	static MapView getBotButton(final LobbyScreen lobby) {
		return lobby.botButton;
	}

	static DifficultyScreen getOpponentAgent(final LobbyScreen lobby) {
		return lobby.opponentAgent;
	}

	static BluetoothRoleScreen getConnector(final LobbyScreen lobby) {
		return lobby.connector;
	}

	static MainScreen getApp(final LobbyScreen lobby) {
		return lobby.app;
	}

	static void launchSelectedMode(final LobbyScreen lobby) {



		// The three checks are separate ifs, not else-ifs, so each flipped button runs its branch,
		// in order local, bot, Bluetooth.
		if (lobby.localButton.isFlipped()) {

			// Randomly choose which player moves first.
			final double pivot = 
				(new Random()).nextDouble();

			// A pivot below 0.5 puts the human first: 0.3 gives human then opponent, 0.7 gives
			// opponent then human.
			final StoredEntry players[] = 
				pivot < 0.5 
				? new StoredEntry[] {
					lobby.humanSlot.getPlayer(),
					lobby.opponentSlot.getPlayer()
				}
				: new StoredEntry[] {
					lobby.opponentSlot.getPlayer(),
					lobby.humanSlot.getPlayer()
				};
			
			final GameScreen game =
				new GameScreen(0,
				players);

			ScreenManager.show(game);
		}


		if (lobby.botButton.isFlipped()) {
			// Bot mode gets a single player plus the level chosen in the difficulty screen.
			final GameScreen game =
				new GameScreen(1, 
				new StoredEntry[] {
					lobby.humanSlot.getPlayer()
				},
				lobby.opponentAgent
					.selectedLevel()
			);

			ScreenManager.show(game);
		}


		if (lobby.bluetoothButton.isFlipped()) {

			// Waiting means this device hosts: a session starts and the method returns without
			// calling showDeviceList.
			if (lobby.connector.isWaiting()) {
				// Both exception types set failed, and the waiting dialog shows only if
				// startSession returned normally.
				boolean failed = false;

				try {
					lobby.sessionHub.startSession(
						lobby.humanSlot.getPlayer()
					);
					lobby.waitingDialog.show();
				} 
				catch (BluetoothStateException ex) {
					failed = true;
				} 
				catch (IOException ex) {
					failed = true;
				}

				if (failed) {

					MessageBox.show(
						ZenrotroMIDlet.getInstance().
							getMenus(),
						"Ошибка инициализации Bluetooth!"
					);
				}

				return;
			}

			// Reached only when the connector is not waiting; the device list is opened with the
			// local player.
			lobby.app.showDeviceList(lobby.humanSlot.getPlayer());
		}
	}

	static MessageBox getWaitingDialog(final LobbyScreen lobby) 
	{
		return lobby.waitingDialog;
	}

	static BluetoothServer getSessionHub(final LobbyScreen lobby)
	{
		return lobby.sessionHub;
	}

	static ConnectionManager getTurnController(
		final LobbyScreen lobby) 
	{
		return lobby.turnController;
	}

	static Component getActiveBoard(final LobbyScreen lobby) {
		return lobby.activeBoard;
	}

	static Component setActiveBoard(final LobbyScreen lobby, 
		final Component activeBoard)
	{
		return lobby.activeBoard = activeBoard;
	}

	static Component getCurrentBoard(final LobbyScreen lobby) {
		return lobby.currentBoard;
	}

	static Tween getBoardLayout(final LobbyScreen lobby) {
		return lobby.boardLayout;
	}

	static Component getBoardPanel(final LobbyScreen lobby) {
		return lobby.boardPanel;
	}
}
