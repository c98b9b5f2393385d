/*
 * Bluetooth discovery listener that connects a BluetoothSession again once a service search finds
 * the peer. On a result, it opens the stream connection and both data streams, then writes and
 * flushes one byte. It then starts a new thread on the session's reader and reports onReconnected.
 * An IOException along the way reports onIoError instead, and so does a search that ends with no
 * result.
 */
package unnamed;

import java.io.IOException;

import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

final class ReconnectListener implements DiscoveryListener {

    // Flag indicating whether the connection was successfully established.
    private boolean found;

    // Reference to the client instance managed by the controller.
    private final BluetoothSession client;

    public final void deviceDiscovered(RemoteDevice device, DeviceClass deviceClass) {}

    public final void inquiryCompleted(int discType) {}

    public final void servicesDiscovered(int transID, ServiceRecord[] servRecord) {
        found = true;
        // Only the first record is used, and its URL asks for neither authentication nor
        // encryption.
        String connectionURL = servRecord[0].getConnectionURL(ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false);
        try {
            BluetoothSession.setConnection(client, (StreamConnection) Connector.open(connectionURL));
            BluetoothSession.setInput(client, BluetoothSession.getConnection(client).openDataInputStream());
            BluetoothSession.setOutput(client, BluetoothSession.getConnection(client).openDataOutputStream());
            BluetoothSession.getOutput(client).writeByte(13);
            BluetoothSession.getOutput(client).flush();
            BluetoothSession.setReaderThread(client, new Thread(BluetoothSession.getReaderThread(client)));
            BluetoothSession.getReaderThread(client).start();
            BluetoothSession.getSessionBroadcaster(client).onReconnected();
        } catch (IOException exception) {
            BluetoothSession.getSessionBroadcaster(client).onIoError();
        }
    }

    /**
     * found is set before the connect attempt, so a failed connect reports onIoError once, from
     * the catch, and not again here.
     */
    public final void serviceSearchCompleted(int transID, int responseCode) {
        if (!found) {
            BluetoothSession.getSessionBroadcaster(client).onIoError();
        }
    }

    ReconnectListener(BluetoothSession client) {
        this.client = client;
        found = false;
    }

}
