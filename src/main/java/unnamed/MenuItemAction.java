package unnamed;

import zenrotro.ZenrotroMIDlet;

final class MenuItemAction implements SelectListener {
   private final int index;

   MenuItemAction(BackMenuScreen owner, int index) {
      this.index = index;
   }

   public final void onSelect(Component source) {
      // The stored index is one-based; selectItem receives it minus one.
      ZenrotroMIDlet.getInstance().getMenus().selectItem(this.index - 1);
   }
}
