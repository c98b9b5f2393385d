package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

/**
 * Callback of an invitation: the inviting side is handed the device, its stream connection and
 * both data streams; the invited side is told when the invitation starts a game and when it ends.
 */
public interface StreamHandler {
   void handle(DeviceEntry device, StreamConnection connection, DataInputStream input, DataOutputStream output);

   void notifyStart();

   void notifyStop();
}
