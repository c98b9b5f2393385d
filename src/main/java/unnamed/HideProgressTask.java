/*
 * Scheduled callback that hides the ServerSession's progress dialog when it runs, whatever time
 * and value it gets.
 */
package unnamed;

final class HideProgressTask implements ValueCallback {
   private final ServerSession owner;

   HideProgressTask(ServerSession owner) {
      this.owner = owner;
   }

   public final void accept(long time, Object value) {
      ServerSession.getProgressDialog(this.owner).hide();
   }
}
