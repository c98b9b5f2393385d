/*
 * Select listener that shows the application's main menu; the BackMenuScreen argument is not kept.
 */
package unnamed;

import zenrotro.ZenrotroMIDlet;

final class MainMenuAction implements SelectListener {
   MainMenuAction(BackMenuScreen owner) {
   }

   public final void onSelect(Component source) {
      ZenrotroMIDlet.getInstance().getMenus().showMainMenu();
   }
}
