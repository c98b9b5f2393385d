package unnamed;

/**
 * Scheduled callback that pauses the session's connection broadcaster. The time and value are
 * ignored.
 */
final class PauseTask implements ValueCallback {
   private final BluetoothSession session;

   PauseTask(BluetoothSession session) {
      this.session = session;
   }

   public final void accept(long time, Object obj) {
      BluetoothSession.getConnectionBroadcaster(this.session).pause();
   }
}
