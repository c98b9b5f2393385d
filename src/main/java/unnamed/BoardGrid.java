/*
 * Read-only view of a LetterBoard's letters, indexed first by x, then by y, or by a Point.
 */
package unnamed;

public final class BoardGrid {
   private LetterBoard board;

   public BoardGrid(LetterBoard board) {
      this.board = board;
   }

   public final char getCharAt(int x, int y) {
      return this.board.getCells()[x][y].getLetter();
   }

   public final char getCharAtCell(Point cell) {
      return this.board.getCells()[cell.x][cell.y].getLetter();
   }
}
