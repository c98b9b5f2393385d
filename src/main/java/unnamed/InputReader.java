/*
 * Waits for one reply byte from the session's input: 7 means accept, 8 shows a rejection, and any
 * other value is ignored. A read failure closes the session with true.
 */
package unnamed;

import java.io.IOException;

final class InputReader implements Runnable {
   private final ServerSession owner;

   InputReader(ServerSession owner) {
      this.owner = owner;
   }

   public final void run() {
      try {
         byte code;
         if ((code = ServerSession.getInput(this.owner).readByte()) == 7) {
            ServerSession.handleAccept(this.owner);
         } else if (code == 8) {
            ServerSession.showRejection(this.owner);
         }

      } catch (IOException e) {
         ServerSession.closeSession(this.owner, true);
      }
   }
}
