package unnamed;

final class BoardTouchHandler implements EventListener {

    // Reference to the interface main controller.
    private final GameScreen board;

    public final void handleEvent(Event event) {
        // Only releases made while a tile is active reach the board.
        if (event.getType() == Event.EVENT_RELEASE
                && GameScreen.getActiveTile(board) != null) {
            // Cells are 60 pixels square, so a release at x=130, y=70 gives column 2, row 1.
            int column = event.getX() / 60;
            int row = event.getY() / 60;
            Rect bounds = GameScreen.getBoard(board).getBounds();
            if (GameScreen.getBoard(board).canSelect(column, row)) {
                GameScreen.setPressed(board, true);
                GameScreen.setPressedColumn(board, column);
                GameScreen.setPressedRow(board, row);
                GameScreen.getActiveTile(board).onPointer(
                        bounds.getX() + row * 60,
                        bounds.getY() + column * 60
                );
            }
        }
    }

    BoardTouchHandler(GameScreen board) {
        this.board = board;
    }

}
