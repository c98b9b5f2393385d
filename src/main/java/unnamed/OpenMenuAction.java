package unnamed;

import zenrotro.ZenrotroMIDlet;
import zenrotro.ScreenManager;

final class OpenMenuAction implements SelectListener {
   OpenMenuAction(GameResultDialog owner) {
   }

   /**
    * Puts the shared menus screen on the main menu first, then shows it.
    */
   public final void onSelect(Component source) {
      ZenrotroMIDlet.getInstance().getMenus().jumpToMainMenu();
      ScreenManager.show(ZenrotroMIDlet.getInstance().getMenus());
   }
}
