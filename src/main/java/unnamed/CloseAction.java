/*
 * Select listener that hides its MessageBox whichever component fired; only the MessageBox is
 * kept.
 */
package unnamed;

final class CloseAction implements SelectListener {
   private final MessageBox owner;

   CloseAction(ServerSession session, MessageBox owner) {
      this.owner = owner;
   }

   public final void onSelect(Component source) {
      this.owner.hide();
   }
}
