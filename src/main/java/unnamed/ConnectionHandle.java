package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.StreamConnection;

public final class ConnectionHandle {

    private StreamConnection connection;
    private DataInputStream input;
    private DataOutputStream output;
    private String name;

    public ConnectionHandle(StreamConnection connection, DataInputStream input, DataOutputStream output) {
        this.connection = connection;
        this.input = input;
        this.output = output;
    }

    public ConnectionHandle(StreamConnection connection, DataInputStream input, DataOutputStream output, String name) {
        this.connection = connection;
        this.input = input;
        this.output = output;
        this.name = name;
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

    public final String getName() {
        return name;
    }
}
