package unnamed;

import java.util.Vector;

/**
 * Screen owning the board and keyboard; the static accessors let KeyInputHandler and
 * BoardTouchHandler reach its private state.
 */
public final class GameScreen extends Component {
	
	/**
	 * Stays null until setStatus is called.
	 */
	private BlinkingLetter status;
	private LetterBoard board;
	private LetterKeyboard session;
	private int touchX;
	private int touchY;
	private int scrollX;
	private int scrollY;
	private boolean dragging;
	private Vector listeners = new Vector();
	
	public GameScreen(Component parent, LetterBoard board, LetterKeyboard session) {
		super(parent);
		this.board = board;
		this.session = session;
		
		setSize(parent.getWidth2(), parent.getHeight2());
		setBackgroundColor(0x000000);
		
		session.addKeyListener(new KeyInputHandler(this));
		
		board.addHandler(new BoardTouchHandler(this));
	}
	
	public final BlinkingLetter getStatus() {
		return status;
	}
	
	public final void addListener(Updatable listener) {
		listeners.addElement(listener);
	}
	
	static LetterKeyboard sessionOf(GameScreen screen) {
		return screen.session;
	}
	
	static BlinkingLetter statusOf(GameScreen screen) {
		return screen.status;
	}
	
	static boolean isDragging(GameScreen screen) {
		return screen.dragging;
	}
	
	static int touchXOf(GameScreen screen) {
		return screen.touchX;
	}
	
	static int touchYOf(GameScreen screen) {
		return screen.touchY;
	}
	
	/**
	 * Each setter returns the value assigned, so it can be used inside an expression.
	 */
	static boolean setDragging(GameScreen screen, boolean dragging) {
		screen.dragging = dragging;
		return dragging;
	}
	
	static int setTouchX(GameScreen screen, int touchX) {
		screen.touchX = touchX;
		return touchX;
	}
	
	static int setTouchY(GameScreen screen, int touchY) {
		screen.touchY = touchY;
		return touchY;
	}
	
	static BlinkingLetter setStatus(GameScreen screen, BlinkingLetter status) {
		screen.status = status;
		return status;
	}
	
	static LetterBoard boardOf(GameScreen screen) {
		return screen.board;
	}
	
	static int setScrollX(GameScreen screen, int scrollX) {
		screen.scrollX = scrollX;
		return scrollX;
	}
	
	static int setScrollY(GameScreen screen, int scrollY) {
		screen.scrollY = scrollY;
		return scrollY;
	}
	
	static Vector listenersOf(GameScreen screen) {
		return screen.listeners;
	}
	
	static int scrollXOf(GameScreen screen) {
		return screen.scrollX;
	}
	
	static int scrollYOf(GameScreen screen) {
		return screen.scrollY;
	}
	
}
