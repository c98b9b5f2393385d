package unnamed;

/**
 * Scheduled callback that shuts down the reader's Bluetooth session. The time and value are
 * ignored.
 */
final class SaveTask implements ValueCallback {
   private final MessageReader reader;

   SaveTask(MessageReader reader) {
      this.reader = reader;
   }

   public final void accept(long time, Object obj) {
      BluetoothSession.shutdown(MessageReader.getSession(this.reader));
   }
}
