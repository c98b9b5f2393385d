package unnamed;

import zenrotro.ZenrotroMIDlet;
import zenrotro.ScreenManager;

final class OpenMenuAction implements SelectListener {
   OpenMenuAction(ResultScreen owner) {
   }

   /**
    * Resets the shared menus screen first, then shows it.
    */
   public final void onSelect(Component source) {
      ZenrotroMIDlet.getInstance().getMenus().reset();
      ScreenManager.show(ZenrotroMIDlet.getInstance().getMenus());
   }
}
