/*
 * A 40 by 40 flippable view whose background is one image: the OK image while flipped and the
 * cancel image otherwise.
 */
package unnamed;

import zenrotro.GameImages;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class GenderToggle extends FlippableView {
   public GenderToggle(PlayerSlot slot, Component parent) {
      super(parent);
      this.setSize(40, 40);
   }

   protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
      Image image;
      if (this.isFlipped()) {
         image = GameImages.getOkImage();
      } else {
         image = GameImages.getCancelImage();
      }

      // Anchor 0 means top-left in MIDP, so the image starts at the view's origin.
      graphics.drawImage(image, 0, 0, 0);
   }
}
