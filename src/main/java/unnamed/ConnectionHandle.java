/*
 * Carries an opened stream connection with its data streams and, optionally, the remote address.
 * The fields have no setters, so a handle stays as it was built.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

public final class ConnectionHandle {

    private StreamConnection connection;
    private DataInputStream input;
    private DataOutputStream output;
    private String address;

    /**
     * This constructor leaves address null. BluetoothSession takes getAddress as the device name
     * it later passes to startServiceSearch.
     */
    public ConnectionHandle(StreamConnection connection, DataInputStream input, DataOutputStream output) {
        this.connection = connection;
        this.input = input;
        this.output = output;
    }

    public ConnectionHandle(StreamConnection connection, DataInputStream input, DataOutputStream output, String address) {
        this.connection = connection;
        this.input = input;
        this.output = output;
        this.address = address;
    }

    public final StreamConnection getConnection() {
        return connection;
    }

    public final DataInputStream getInput() {
        return input;
    }

    public final DataOutputStream getOutput() {
        return output;
    }

    public final String getAddress() {
        return address;
    }
}
