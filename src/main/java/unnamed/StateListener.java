/*
 * Notified when a device entry is found and when it is removed.
 */
package unnamed;

public interface StateListener {
   void onDeviceFound(DeviceEntry device);

   void onDeviceRemoved(DeviceEntry device);
}
