/*
 * Fans each incoming request and each new connection out to every ConnectionHandler in the owning
 * BluetoothServer's listener list, in order. All handlers get the same connection and streams, so
 * each one reads from wherever the previous one stopped.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

import zenrotro.StoredEntry;

final class MultiHandler implements ConnectionHandler {
    MultiHandler(BluetoothServer owner) {
        this.owner = owner;
    }

    public final void handleRequest(StoredEntry entry, StreamConnection connection, DataInputStream input, DataOutputStream output) {
        // The size is reread on each pass, so handlers added during dispatch are reached as well.
        for(int i = 0; i < BluetoothServer.getListeners(this.owner).size(); ++i) {
            ((ConnectionHandler)BluetoothServer.getListeners(this.owner).elementAt(i)).handleRequest(entry, connection, input, output);
        }

    }

    public final void handleConnection(StreamConnection connection, DataInputStream input, DataOutputStream output) {
        for(int i = 0; i < BluetoothServer.getListeners(this.owner).size(); ++i) {
            ((ConnectionHandler)BluetoothServer.getListeners(this.owner).elementAt(i)).handleConnection(connection, input, output);
        }

    }

    private final BluetoothServer owner;
}
