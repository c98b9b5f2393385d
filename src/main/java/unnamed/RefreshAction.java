/*
 * Select listener that asks its DictionaryScreen to show the clear-confirmation prompt.
 */
package unnamed;

final class RefreshAction implements SelectListener {
   private final DictionaryScreen owner;

   RefreshAction(DictionaryScreen owner) {
      this.owner = owner;
   }

   public final void onSelect(Component source) {
      DictionaryScreen.showClearConfirm(this.owner);
   }
}
