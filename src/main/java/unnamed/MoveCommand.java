package unnamed;

// Move animation completion handler.
// Responsible for the logic of completing the animated transition
// of the letter tile to its new square.
final class MoveCommand implements Runnable {

    // Reference to the letter board.
    private final LetterBoard board;

    // List of moves describing the transition of the animated tile.
    private Point[] moves;

    // Current offset within the move list.
    private int index;

    public MoveCommand(LetterBoard board, Point[] moves, int index) {
        this.board = board;
        this.moves = moves;
        this.index = index;
    }

    /**
     * Copies the animated cell's state and letter onto the move's target cell and hides the
     * animated cell. It then unregisters itself from the animator, so it runs once.
     */
    public final void run() {
        // Target cell of the current move.
        AnimatedCell next = LetterBoard.cellsOf(board)[moves[index].x][moves[index].y];
        next.setSuppressed(true);
        next.setState(LetterBoard.opponentCellOf(board).getState());
        next.setLetter(LetterBoard.opponentCellOf(board).getLetter());
        next.setSuppressed(false);
        LetterBoard.opponentCellOf(board).setVisible(false);
        LetterBoard.opponentAnimatorOf(board).removeFinishListener(this);
    }

}
