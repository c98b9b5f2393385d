/*
 * On select, hides the given message box; the screen argument is not kept.
 */
package unnamed;

final class SessionCloseListener implements SelectListener {
   SessionCloseListener(DictionaryScreen screen, MessageBox messageBox) {
      this.messageBox = messageBox;
   }
   private final MessageBox messageBox;

   public final void onSelect(Component source) {
      this.messageBox.hide();
   }
}
