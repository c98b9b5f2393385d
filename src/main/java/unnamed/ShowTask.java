package unnamed;

/**
 * Scheduled callback that calls onPaused() on the session broadcaster. The time and value are
 * ignored.
 */
final class ShowTask implements ValueCallback {
   private final BluetoothSession session;

   ShowTask(BluetoothSession session) {
      this.session = session;
   }

   public final void accept(long time, Object obj) {
      BluetoothSession.getSessionBroadcaster(this.session).onConfirmCancelled();
   }
}
