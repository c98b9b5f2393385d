/*
 * Callback contract for an established connection: handleRequest also gets the StoredEntry it
 * concerns; handleConnection gets only the connection and its two data streams.
 */
package unnamed;

import zenrotro.StoredEntry;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

public interface ConnectionHandler {
   void handleRequest(StoredEntry entry, StreamConnection connection, DataInputStream input, DataOutputStream output);

   void handleConnection(StreamConnection connection, DataInputStream input, DataOutputStream output);
}
