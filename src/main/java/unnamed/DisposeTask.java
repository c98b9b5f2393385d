package unnamed;

final class DisposeTask implements ValueCallback {
   DisposeTask(ConnectionManager manager) {
   }

   /**
    * The value must be a PeerSession. The manager argument is not kept.
    */
   public final void accept(long time, Object obj) {
      ((PeerSession)obj).hideInvite();
   }
}
