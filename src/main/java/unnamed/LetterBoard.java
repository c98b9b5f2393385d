/*
 * Five-by-five word-game board of AnimatedCells drawn over a background image. setLetter puts the
 * player's letter into a cell and enables input; touches then append orthogonally adjacent cells
 * to word and path, and complete becomes true once the path reaches that placed cell. finishTurn
 * resets the turn, and on failure the placed letter falls away as a ghost. showOpponentMove tweens
 * the opponent's new letter into place. Each change to the word is announced through wordNotifier,
 * a ListenerGroup built over this board.
 */
package unnamed;

import java.util.Vector;

import zenrotro.GameImages;
import zenrotro.Settings;

public final class LetterBoard extends ImageBox {
	
	private AnimatedCell[][] cells;
	/**
	 * Both points store the row in x and the column in y, matching cells[row][column] indexing.
	 */
	private Point selected, last;
	private boolean active = false;
	private StringBuffer word = new StringBuffer();
	private Vector path = new Vector();
	private boolean complete = false;
	/**
	 * Created on the parent rather than the board, so they can move beyond the board; their
	 * positions are the board's position plus a cell offset.
	 */
	private AnimatedCell ghost, opponentCell;
	private GravityAnimator ghostAnimator;
	private Tween opponentAnimator;
	private Point[] highlight;
	private Vector wordListeners = new Vector();
	
	private Notifiable wordNotifier = new ListenerGroup(this);
	
	public LetterBoard(Component parent) {
		super(parent, GameImages.getBackgroundImage());
		
		cells = new AnimatedCell[5][5];
		selected = new Point(0, 0);
		last = new Point(0, 0);
		ghost = new AnimatedCell(getParent());
		ghostAnimator = new GravityAnimator(ghost);
		opponentCell = new AnimatedCell(getParent());
		opponentAnimator = new Tween(opponentCell);
		
		for(int y = 0; y < 5; y++) {
			for(int x = 0; x < 5; x++) {
				cells[y][x] = new AnimatedCell(this);
				// Cells are 60 px apart; for example, row 2, column 3 sits at (180, 120).
				cells[y][x].setPosition(x * 60, y * 60);
				cells[y][x].setVisible(true);
			}
		}
	}
	
	/**
	 * The string must have at least 5 characters; they fill row 2 in state 0.
	 */
	public final void setMiddleRow(String row) {
		for(int i = 0; i < 5; i++) {
			cells[2][i].setLetter(row.charAt(i));
			cells[2][i].setState(0);
		}
	}
	
	public final AnimatedCell[][] getCells() {
		return cells;
	}
	
	public final String getWord() {
		return word.toString();
	}
	
	/**
	 * The answer lists the path points in the order they were touched.
	 */
	public final MenuEntry getAnswer() {
		MenuEntry answer = new MenuEntry(word.toString(), new Point[path.size()]);
		for(int i = 0; i < path.size(); i++) {
			answer.getItems()[i] = (Point) path.elementAt(i);
		}
		return answer;
	}

	public final boolean isComplete() {
		return complete;
	}

	// An empty cell can be chosen when it borders an occupied one
	public final boolean canSelect(int y, int x) {
		// The bounds test comes first, so an out-of-range cell is rejected before any array
		// access.
		if(!(((x >= 0) && (x < 5)) && ((y >= 0) && (y < 5)))) return false;
		if(cells[y][x].getState() != 4) return false;
		// Only the four orthogonal neighbours are checked, and edge cells check fewer; for
		// example, (0, 0) checks only (1, 0) and (0, 1).
		return ((y > 0) && (cells[y - 1][x].getState() == 0)) ||
			   ((y < 4) && (cells[y + 1][x].getState() == 0)) ||
			   ((x > 0) && (cells[y][x - 1].getState() == 0)) ||
			   ((x < 4) && (cells[y][x + 1].getState() == 0));
	}

	/**
	 * Puts the letter at the row and column given; this also enables touch input.
	 */
	public final void setLetter(char letter, int row, int column) {
		cells[row][column].setLetter(letter);
		cells[row][column].setState(2);
		selected.x = row;
		selected.y = column;
		// notifyHandlers ignores touches while this flag is false; finishTurn clears it again.
		active = true;
	}

	public final void highlightCells(Point[] newCells) {
		// Kept so that clearHighlight can animate the same cells back to state 0; cells in state 4
		// are left unchanged here.
		highlight = newCells;
		for(int i = 0; i < newCells.length; i++) {
			if(cells[newCells[i].x][newCells[i].y].getState() != 4) {
				cells[newCells[i].x][newCells[i].y].animateTo(2);
			}
		}
	}

	public final void clearHighlight() {
		if(highlight == null) return;
		for(int i = 0; i < highlight.length; i++) {
			cells[highlight[i].x][highlight[i].y].animateTo(0);
		}
	}

	public final void showOpponentMove(String newWord, Point[] newCells) {
		// Index within newCells of the first cell that has no letter, and the same index picks the
		// letter from newWord. If no cell is empty, it stays -1 and charAt throws
		// StringIndexOutOfBoundsException.
		int emptyCell = -1;
		for(int i = 0; i < newCells.length; i++) {
			if(cells[newCells[i].x][newCells[i].y].getLetter() == '\0') {
				emptyCell = i;
				break;
			}
		}
		
		// The opponent's cell starts off the top-left corner and tweens to the target cell: x from the
		// column (y), y from the row (x).
		opponentCell.setPosition(-opponentCell.getWidth2(), -opponentCell.getHeight2());
		opponentCell.setState(2);
		opponentCell.setLetter(newWord.charAt(emptyCell));
		opponentCell.setVisible(true);
		
		// The finish listener is added before the move starts and receives the cells and the index
		// of the new letter.
		opponentAnimator.addFinishListener(new MoveCommand(this, newCells, emptyCell));
		// Example: a new letter at row 1, column 3 tweens to (boardX + 180, boardY + 60).
		opponentAnimator.moveTo(getBounds().getX() + newCells[emptyCell].y * 60, getBounds().getY() + newCells[emptyCell].x * 60);
	}
	
	public final void finishTurn(boolean success, boolean restoreCells) {
		AnimatedCell bt1;
		active = false;
		complete = false;
		if(success) {
			// Without restoreCells the placed cell keeps its current state.
			if(restoreCells) 
				cells[selected.x][selected.y].animateTo(0);
		} else {
			// Failure path: the placed cell's letter and state are copied to the ghost, the cell
			// is emptied to state 4, and the ghost then falls.
			bt1 = cells[selected.x][selected.y];
			
			/* Preserve the "deleted" letter for animation */
			ghost.setLetter(bt1.getLetter());
			ghost.setState(bt1.getState());
			
			/* Place the deleted letter ghost over the cell */
			ghost.setPosition(getBounds().getX() + bt1.getBounds().getX(), getBounds().getY() + bt1.getBounds().getY());
			ghost.setVisible(true);
			
			/* Remove the letter visually */
			bt1.setState(4);
			bt1.setLetter('\0');
			
			/* Let the ghost fall */
			ghostAnimator.start();
		}
		
		/* Clear the current word */
		word.setLength(0);
		
		/* Restore the selected cells */
		if(restoreCells) {
			for(int i = 0; i < path.size(); i++) {
				Point point = (Point) path.elementAt(i);
				// On failure the placed cell is skipped, so it keeps the state 4 set above.
				if(success || !point.equalsPoint(selected)) cells[point.x][point.y].animateTo(0);
			}
		}
		
		/* Reset the visited cells... */
		path.removeAllElements();
		
		// Listeners are notified after word and path are cleared, so they see an empty word.
		wordNotifier.notifyChanged();
	}

	protected final void notifyHandlers(Event event) {
		super.notifyHandlers(event);
		
		// Pixel position to cell: for example, a touch at (130, 70) gives column 2, row 1.
		int newX = event.getX() / 60;
		int newY = event.getY() / 60;
		
		// The event is consumed even when the board is inactive.
		event.setConsumed(true);
		
		if(!active) return;
		
		if(Settings.isAltwi()) {
			// In this mode every press restarts the word: the placed cell goes back to state 2,
			// the other path cells to state 0, and the path is emptied; presses and drags then
			// extend it.
			if(event.getType() == Event.EVENT_PRESS) {
				complete = false;
				cells[selected.x][selected.y].animateTo(2);
				word.setLength(0);
				for(int i = 0; i < path.size(); i++) {
					Point point = (Point) path.elementAt(i);
					if(!point.equalsPoint(selected)) cells[point.x][point.y].animateTo(0);
				}
				path.removeAllElements();
				
				wordNotifier.notifyChanged();
			}
			if((event.getType() == Event.EVENT_PRESS) || (event.getType() == Event.EVENT_DRAG)) {
				selectCell(newY, newX);
			}
		} else {
			// In the other mode only presses select, one cell per tap.
			if(event.getType() != Event.EVENT_PRESS) return;
			selectCell(newY, newX);
		}
		
	}
	
	private void selectCell(int y, int x) {
		// relX compares rows and relY compares columns, because last stores the row in x.
		int relX = Math.abs(last.x - y);
		int relY = Math.abs(last.y - x);
		
		if(!((cells[y][x].getState() == 0) || (cells[y][x].getState() == 2))) return;
		// After the first letter, a cell is accepted only when exactly one step away; for example,
		// with last at (1, 2), (1, 3) is accepted but (2, 3) is not.
		if((word.length() > 0) && !((relX == 1) && (relY == 0) || (relX == 0) && (relY == 1))) return;
		// complete stays true until finishTurn runs or a new press restarts the word.
		if((y == selected.x) && (x == selected.y)) complete = true;
		if(cells[y][x].getState() == 0) cells[y][x].animateTo(3);
		if(cells[y][x].getState() == 2) cells[y][x].animateTo(1);
		
		word.append(cells[y][x].getLetter());
		// last is updated to the new cell, in (row, column) order, for the next adjacency test.
		path.addElement(last = new Point(y, x));
		
		wordNotifier.notifyChanged();
	}
	
	public final void addWordListener(Notifiable listener) {
		wordListeners.addElement(listener);
	}
	
	static Vector wordListenersOf(LetterBoard board) {
		return board.wordListeners;
	}
	
	static AnimatedCell[][] cellsOf(LetterBoard board) {
		return board.cells;
	}
	
	static AnimatedCell opponentCellOf(LetterBoard board) {
		return board.opponentCell;
	}
	
	static Tween opponentAnimatorOf(LetterBoard board) {
		return board.opponentAnimator;
	}

}
