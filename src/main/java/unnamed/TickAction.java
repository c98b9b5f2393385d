package unnamed;

final class TickAction implements ValueCallback {
   private final ServerSession owner;

   TickAction(ServerSession owner) {
      this.owner = owner;
   }

   /**
    * Any callback closes the session's progress dialog; time and value play no part.
    */
   public final void accept(long time, Object value) {
      ServerSession.getProgressDialog(this.owner).hide();
   }
}
