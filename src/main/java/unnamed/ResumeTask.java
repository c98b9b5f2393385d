package unnamed;

/**
 * Scheduled callback that tells the session's connection listeners that the opponent accepted the
 * word. The time and value are ignored.
 */
final class ResumeTask implements ValueCallback {
   private final BluetoothSession session;

   ResumeTask(BluetoothSession session) {
      this.session = session;
   }

   public final void accept(long time, Object obj) {
      BluetoothSession.getConfirmBroadcaster(this.session).onWordAccepted();
   }
}
