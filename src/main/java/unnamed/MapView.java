package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MapView extends LockableView {
   public MapView(Component parent) {
      super(parent);
   }

   /**
    * Drawn like a menu button; a selected view shows in the locked colours.
    */
   protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
      graphics.setFont(getFont());
      StatusRelay.paintButton(this, graphics);
   }
}
