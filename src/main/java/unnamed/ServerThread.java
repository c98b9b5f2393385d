/*
 * Server loop that accepts one connection at a time, reads a single command byte and dispatches
 * it. It then closes the connection unless a handler took it over. An IOException from
 * acceptAndOpen ends the thread, while failures after that end only the current exchange.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.StreamConnection;

import zenrotro.StoredEntry;

final class ServerThread implements Runnable {
    ServerThread(BluetoothServer owner) {
        this.owner = owner;
    }

    public final void run() {
        while(true) {
            StreamConnection connection;
            try {
                connection = BluetoothServer.getNotifier(this.owner).acceptAndOpen();
            } catch (IOException e) {
                return;
            }

            // A failed exchange closes what it opened, and the loop waits for the next connection.
            DataInputStream input = null;
            DataOutputStream output = null;
            try {
                input = connection.openDataInputStream();
                output = connection.openDataOutputStream();
                byte command = input.readByte();

                // In reset mode only command 13 is acted on, and any other byte just closes the
                // connection.
                if (BluetoothServer.isResetOnStop(this.owner)) {
                    if (command == 13) {
                        // Command 13 hands the connection to the default handler, closes the
                        // notifier and marks the server stopped. The thread then returns without
                        // closing this connection.
                        BluetoothServer.getDefaultHandler(this.owner).handleConnection(connection, input, output);

                        try {
                            BluetoothServer.getNotifier(this.owner).close();
                        } catch (Exception e) {
                        }

                        BluetoothServer.markStopped(this.owner, true);
                        return;
                    }
                } else {
                    switch(command) {
                        case 1:
                            // Command 1 replies with the game session's written state, then falls
                            // through to the closes.
                            BluetoothServer.getGameSession(this.owner).write(output);
                            break;
                        case 6:
                            // Command 6 pairs with ServerSession.connect, which sends byte 6
                            // followed by a stored entry.
                            StoredEntry entry = StoredEntry.read(input);
                            // the request handler keeps the connection open
                            BluetoothServer.getDefaultHandler(this.owner).handleRequest(entry, connection, input, output);
                            continue;
                        default:
                            break;
                    }
                }
            } catch (IOException e) {
            }

            // Each close is guarded on its own so one failure does not skip the rest; a failed
            // exchange may not have opened both streams.
            try {
                if (input != null) input.close();
            } catch (Exception e) {
            }

            try {
                if (output != null) output.close();
            } catch (Exception e) {
            }

            try {
                connection.close();
            } catch (Exception e) {
            }
        }
    }

    private final BluetoothServer owner;
}
