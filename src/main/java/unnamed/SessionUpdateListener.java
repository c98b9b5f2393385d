/*
 * Calls update() on the dictionary screen whenever a select event arrives; the source is ignored.
 */
package unnamed;

final class SessionUpdateListener implements SelectListener {
   private final DictionaryScreen screen;

   SessionUpdateListener(DictionaryScreen screen) {
      this.screen = screen;
   }

   public final void onSelect(Component source) {
      screen.update();
   }
}
