/*
 * On select, hides the message box first, then calls onClearDictionary() on each SearchCallbacks
 * in the screen's words list, in list order.
 */
package unnamed;

final class SessionResetListener implements SelectListener {
   private final MessageBox messageBox;
   private final DictionaryScreen screen;

   SessionResetListener(DictionaryScreen screen, MessageBox messageBox) {
      this.screen = screen;
      this.messageBox = messageBox;
   }

   public final void onSelect(Component source) {
      this.messageBox.hide();

      for(int i = 0; i < screen.words.size(); ++i) {
         ((SearchCallbacks)screen.words.elementAt(i)).onClearDictionary();
      }

   }
}
