/*
 * On-screen keyboard of the 32 Cyrillic capitals in a six-column grid of 50 px cells. It slides
 * between the parent's right edge and a shown position via a Tween, and enableListener runs when
 * each slide finishes. A press on a visible cell becomes a LetterHit passed to every key listener;
 * expand shows every letter again, and restoreKey shows one.
 */
package unnamed;

import zenrotro.GameImages;

import java.util.Vector;

public final class LetterKeyboard extends ImageBox {
   private Vector letters;
   private Tween dragger;
   boolean allShown;
   private Runnable enableListener;

   public LetterKeyboard(Component parent) {
      super(parent, GameImages.getCellImage());
      this.letters = new Vector();
      this.dragger = new Tween(this);
      this.allShown = false;
      this.enableListener = new ScanStopListener(this);

      // 32 Cyrillic capitals from U+0410, six per row
      for(int row = 0; row < 6; ++row) {
         // The last row has only two cells (5*6+2 = 32), so each child's index equals
         // row*6+column, and also the letter minus 1040.
         for(int column = 0; column < 6 && (row != 5 || column <= 1); ++column) {
            LetterCell cell;
            (cell = new LetterCell(this)).setLetter((char)(1040 + row * 6 + column));
            cell.setPosition(3 + column * 50, 3 + row * 50);
            cell.setVisible(true);
         }
      }

      this.dragger.addFinishListener(this.enableListener);
   }

   public final void restoreKey(char letter) {
      // 'А' to 'Я' are the 32 letters 1040 to 1071, so letter - 1040 is the child index; e.g. 1042
      // gives child 2. Other chars are ignored.
      if (letter >= 'А' && letter <= 'Я') {
         this.getChild(letter - 1040).setVisible(true);
      }
   }

   public final void collapse() {
      // Only an enabled keyboard collapses. It is disabled at once so presses stop, then slides to
      // x = parent width, past the right edge.
      if (this.isEnabled()) {
         this.setEnabled(false);
         this.allShown = false;
         this.dragger.moveTo(this.getParent().getWidth2(), this.getBounds().getY());
      }
   }

   public final void expand() {
      // Only acts while disabled; the target x leaves a 10 px gap to the parent's right edge.
      if (!this.isEnabled()) {
         this.allShown = true;

         for(int i = 0; i < 32; ++i) {
            if (!this.getChild(i).isVisible()) {
               this.getChild(i).setVisible(true);
            }
         }

         this.dragger.moveTo(this.getParent().getWidth2() - this.getWidth2() - 10, this.getBounds().getY());
      }
   }

   protected final void notifyHandlers(Event event) {
      super.notifyHandlers(event);
      // Every event is consumed, whether or not it hits a cell, so nothing beneath the keyboard
      // receives it.
      event.setConsumed(true);
      if (event.getType() == Event.EVENT_PRESS) {
         // 3 px margin and 50 px pitch; e.g. x=120, y=260 gives column 2, row 5, which is rejected
         // because row 5 has only columns 0 and 1. Integer division truncates toward zero, so a
         // press in the margin maps to row or column 0.
         int row = (event.getY() - 3) / 50;
         int column = (event.getX() - 3) / 50;
         if (row >= 0 && row <= 5 && (row != 5 || column <= 1) && column >= 0 && column <= 5 && this.getChild(row * 6 + column).isVisible()) {
            Rect bounds = this.getAbsoluteBounds();
            // Passes the cell's absolute top-left corner, not the press point.
            LetterHit hit = new LetterHit((char)(1040 + row * 6 + column), bounds.getX() + column * 50 + 3, bounds.getY() + row * 50 + 3, event.getX() - column * 50 - 3, event.getY() - row * 50 - 3);

            for(int i = 0; i < this.letters.size(); ++i) {
               Listener listener = (Listener)this.letters.elementAt(i);
               listener.onEvent(hit);
            }

         }
      }
   }

   public final void addSlideListener(Runnable listener) {
      this.dragger.addFinishListener(listener);
   }

   public final void removeSlideListener(Runnable listener) {
      this.dragger.removeFinishListener(listener);
   }

   public final void addKeyListener(Listener listener) {
      this.letters.addElement(listener);
   }
}
