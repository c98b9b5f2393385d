/*
 * Full-screen black component that joins a letter board and a keyboard, attaching a key handler to
 * the keyboard and a touch handler to the board. Its state (active tile, home coordinates, chosen
 * column and row, whether a cell is chosen, and Updatable listeners) is kept in fields reached
 * through static package-level accessors, which those handler objects use to read and change it.
 * Each static setter returns the value it stored, so it can be used inside an expression.
 */
package unnamed;

import java.util.Vector;

public final class GameScreen extends Component {
	
	/**
	 * Stays null until setActiveTile is called.
	 */
	private BlinkingLetter activeTile;
	private LetterBoard board;
	private LetterKeyboard keyboard;
	private int homeX;
	private int homeY;
	private int chosenColumn;
	private int chosenRow;
	private boolean cellChosen;
	/**
	 * Updatable listeners added through addListener; other code reaches them through listenersOf.
	 */
	private Vector listeners = new Vector();
	
	public GameScreen(Component parent, LetterBoard board, LetterKeyboard keyboard) {
		super(parent);
		this.board = board;
		this.keyboard = keyboard;
		
		// The parent's size is read once, so the screen does not follow later changes to the
		// parent's size.
		setSize(parent.getWidth2(), parent.getHeight2());
		setBackgroundColor(0x000000);
		
		// Each handler is given this screen so that it can call the static accessors below.
		keyboard.addKeyListener(new KeyInputHandler(this));
		
		board.addHandler(new BoardTouchHandler(this));
	}
	
	public final BlinkingLetter getActiveTile() {
		return activeTile;
	}
	
	public final void addListener(Updatable listener) {
		listeners.addElement(listener);
	}
	
	static LetterKeyboard keyboardOf(GameScreen screen) {
		return screen.keyboard;
	}
	
	static BlinkingLetter activeTileOf(GameScreen screen) {
		return screen.activeTile;
	}
	
	static boolean isCellChosen(GameScreen screen) {
		return screen.cellChosen;
	}
	
	static int homeXOf(GameScreen screen) {
		return screen.homeX;
	}
	
	static int homeYOf(GameScreen screen) {
		return screen.homeY;
	}
	
	/**
	 * Returns its argument, so a caller can assign and test in one expression.
	 */
	static boolean setCellChosen(GameScreen screen, boolean cellChosen) {
		screen.cellChosen = cellChosen;
		return cellChosen;
	}
	
	static int setHomeX(GameScreen screen, int homeX) {
		screen.homeX = homeX;
		return homeX;
	}
	
	static int setHomeY(GameScreen screen, int homeY) {
		screen.homeY = homeY;
		return homeY;
	}
	
	/**
	 * Until this is called, getActiveTile and activeTileOf return null.
	 */
	static BlinkingLetter setActiveTile(GameScreen screen, BlinkingLetter activeTile) {
		screen.activeTile = activeTile;
		return activeTile;
	}
	
	static LetterBoard boardOf(GameScreen screen) {
		return screen.board;
	}
	
	static int setChosenColumn(GameScreen screen, int chosenColumn) {
		screen.chosenColumn = chosenColumn;
		return chosenColumn;
	}
	
	static int setChosenRow(GameScreen screen, int chosenRow) {
		screen.chosenRow = chosenRow;
		return chosenRow;
	}
	
	static Vector listenersOf(GameScreen screen) {
		return screen.listeners;
	}
	
	static int chosenColumnOf(GameScreen screen) {
		return screen.chosenColumn;
	}
	
	static int chosenRowOf(GameScreen screen) {
		return screen.chosenRow;
	}
	
}
