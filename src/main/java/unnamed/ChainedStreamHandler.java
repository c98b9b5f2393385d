/*
 * Passes one invitation callback on to every StreamHandler in the owner session's listener list,
 * in list order, handing each the same device, connection and streams.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

final class ChainedStreamHandler implements StreamHandler {
   private final ServerSession owner;

   ChainedStreamHandler(ServerSession owner) {
      this.owner = owner;
   }

   public final void handle(DeviceEntry device, StreamConnection connection, DataInputStream input, DataOutputStream output) {
      // The list size is read again on each pass, so handlers added during the loop are also
      // called.
      for(int i = 0; i < ServerSession.getListeners(this.owner).size(); ++i) {
         StreamHandler handler = (StreamHandler)ServerSession.getListeners(this.owner).elementAt(i);
         handler.handle(device, connection, input, output);
      }

   }

   /**
    * The inviting side is never told of start or stop.
    */
   public final void notifyStart() {
   }

   public final void notifyStop() {
   }
}
