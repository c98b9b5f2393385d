package unnamed;

/**
 * Scheduled callback that tells the session's connection listeners that the opponent declined the
 * word. The time and value are ignored.
 */
final class PauseTask implements ValueCallback {
   private final BluetoothSession session;

   PauseTask(BluetoothSession session) {
      this.session = session;
   }

   public final void accept(long time, Object obj) {
      BluetoothSession.getConfirmBroadcaster(this.session).onWordDeclined();
   }
}
