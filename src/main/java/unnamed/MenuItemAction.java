package unnamed;

import zenrotro.ZenrotroMIDlet;

final class MenuItemAction implements SelectListener {
   private final int index;

   MenuItemAction(BackMenuScreen owner, int index) {
      this.index = index;
   }

   public final void onSelect(Component source) {
      // The stored index is the current page's; showHelpPage receives the one before it.
      ZenrotroMIDlet.getInstance().getMenus().showHelpPage(this.index - 1);
   }
}
