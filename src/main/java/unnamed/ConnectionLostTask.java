/*
 * Scheduled callback that passes the MessageReader's BluetoothSession to
 * BluetoothSession.handleLinkLost; the time and payload are ignored.
 */
package unnamed;

final class ConnectionLostTask implements ValueCallback {
   private final MessageReader reader;

   ConnectionLostTask(MessageReader reader) {
      this.reader = reader;
   }

   public final void accept(long time, Object obj) {
      BluetoothSession.handleLinkLost(MessageReader.getSession(this.reader));
   }
}
