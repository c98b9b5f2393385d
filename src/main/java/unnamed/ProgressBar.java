/*
 * Horizontal bar filled in proportion to value over max, with a black one-pixel outline.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ProgressBar extends Component {
   private int min = 0;
   private int max = 100;
   private int color;
   private int value;

   public final void resetColor(int color) {
      this.color = color;
      this.repaint();
   }

   public final int getMax() {
      return this.max;
   }

   /**
    * Only repaints; value is not clamped to the new max.
    */
   public final void setMax(int max) {
      this.max = max;
      this.setValue(this.value);
   }

   public final int getValue() {
      return this.value;
   }

   public final void setValue(int value) {
      this.value = value;
      this.repaint();
   }

   public ProgressBar(Component parent) {
      super(parent);
   }

   protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
      super.fillBackground(graphics, x, y, width, height);
      graphics.setColor(this.color);
      // Multiplying before dividing keeps small ratios; e.g. width 200, value 30, max 100 gives 60
      // px. A max of 0 throws ArithmeticException.
      graphics.fillRect(0, 0, this.getWidth2() * this.value / this.max, this.getHeight2());
      graphics.setColor(0);
      graphics.drawRect(0, 0, this.getWidth2() - 1, this.getHeight2() - 1);
   }
}
