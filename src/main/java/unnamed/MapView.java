package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MapView extends LockableView {
   public MapView(Component parent) {
      super(parent);
   }

   /**
    * All drawing goes through the inherited painter, which must be set before the first paint.
    */
   protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
      this.painter.paint(this, graphics);
   }
}
