/*
 * On select, calls onExport() on each element of the screen's words list, in order; each element
 * must be a SearchCallbacks.
 */
package unnamed;

final class SessionStartListener implements SelectListener {
   private final DictionaryScreen screen;

   SessionStartListener(DictionaryScreen screen) {
      this.screen = screen;
   }

   public final void onSelect(Component source) {
      for(int i = 0; i < screen.words.size(); ++i) {
         ((SearchCallbacks)screen.words.elementAt(i)).onExport();
      }

   }
}
