/*
 * Relays device found and removed events from a Bluetooth scanner to each StateListener in the
 * scanner's listener list, in list order. The size is read on each pass, so listeners added
 * mid-loop are reached too.
 */
package unnamed;

final class StateDispatcher implements StateListener {
   private final BluetoothScanner owner;

   StateDispatcher(BluetoothScanner owner) {
      this.owner = owner;
   }

   public final void onDeviceFound(DeviceEntry device) {
      for(int i = 0; i < BluetoothScanner.getListeners(this.owner).size(); ++i) {
         StateListener listener = (StateListener)BluetoothScanner.getListeners(this.owner).elementAt(i);
         listener.onDeviceFound(device);
      }

   }

   public final void onDeviceRemoved(DeviceEntry device) {
      for(int i = 0; i < BluetoothScanner.getListeners(this.owner).size(); ++i) {
         StateListener listener = (StateListener)BluetoothScanner.getListeners(this.owner).elementAt(i);
         listener.onDeviceRemoved(device);
      }

   }
}
