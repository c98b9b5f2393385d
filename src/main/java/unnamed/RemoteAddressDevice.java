/*
 * Lets the session build a RemoteDevice from the address string passed as name.
 */
package unnamed;

import javax.bluetooth.RemoteDevice;

final class RemoteAddressDevice extends RemoteDevice {

    public RemoteAddressDevice(BluetoothSession runnable, String name) {
        super(name);
    }
}
