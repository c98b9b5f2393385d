/*
 * Turns a pointer release over the board into a cell choice for the active tile: if the board
 * accepts that row and column, it records the choice on the GameScreen and moves the tile onto the
 * cell.
 */
package unnamed;

final class BoardTouchHandler implements EventListener {

    // Reference to the interface main controller.
    private final GameScreen board;

    public final void handleEvent(Event event) {
        if (event.getType() == Event.EVENT_RELEASE
                && GameScreen.activeTileOf(board) != null) {
            // Cells are 60 pixels square, so a release at x 130, y 70 gives column 2, row 1, and
            // the tile moves to the board's origin plus 120 and 60.
            int column = event.getX() / 60;
            int row = event.getY() / 60;
            Rect bounds = GameScreen.boardOf(board).getBounds();
            if (GameScreen.boardOf(board).canSelect(row, column)) {
                GameScreen.setCellChosen(board, true);
                GameScreen.setChosenColumn(board, column);
                GameScreen.setChosenRow(board, row);
                GameScreen.activeTileOf(board).moveTo(
                        bounds.getX() + column * 60,
                        bounds.getY() + row * 60
                );
            }
        }
    }

    BoardTouchHandler(GameScreen board) {
        this.board = board;
    }

}
