package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

/**
 * Callback handed a device, its stream connection and both data streams.
 */
public interface StreamHandler {
   void handle(DeviceEntry device, StreamConnection connection, DataInputStream input, DataOutputStream output);
}
