/*
 * Disconnect handler: holding the session lock, and only if the session is not yet finished, it
 * sends byte 9 to the peer and closes the session with false. The session is closed even when the
 * send fails.
 */
package unnamed;

import java.io.IOException;

final class DisconnectAction implements SelectListener {
   private final ServerSession owner;

   DisconnectAction(ServerSession owner) {
      this.owner = owner;
   }

   public final void onSelect(Component source) {
      synchronized(ServerSession.getLock(this.owner)) {
         if (ServerSession.isFinished(this.owner)) {
            return;
         }

         try {
            ServerSession.getOutput(this.owner).writeByte(9);
            ServerSession.getOutput(this.owner).flush();
         } catch (IOException e) {
         }

         ServerSession.closeSession(this.owner, false);
      }
   }
}
