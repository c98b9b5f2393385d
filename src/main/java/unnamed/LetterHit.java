/*
 * A pressed keyboard letter with its cell's x and y; the offset arguments are not stored.
 */
package unnamed;

public final class LetterHit {
   public char letter;
   public int x;
   public int y;

   public LetterHit(char letter, int x, int y, int offsetX, int offsetY) {
      this.letter = letter;
      this.x = x;
      this.y = y;
   }
}
