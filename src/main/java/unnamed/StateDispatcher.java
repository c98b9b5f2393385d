package unnamed;

/**
 * Fans each start and stop out to all of the scanner's listeners, in order, with the same device.
 */
final class StateDispatcher implements StateListener {
   private final BluetoothScanner owner;

   StateDispatcher(BluetoothScanner owner) {
      this.owner = owner;
   }

   public final void onStart(DeviceEntry device) {
      for(int i = 0; i < BluetoothScanner.getListeners(this.owner).size(); ++i) {
         StateListener listener = (StateListener)BluetoothScanner.getListeners(this.owner).elementAt(i);
         listener.onStart(device);
      }

   }

   public final void onStop(DeviceEntry device) {
      for(int i = 0; i < BluetoothScanner.getListeners(this.owner).size(); ++i) {
         StateListener listener = (StateListener)BluetoothScanner.getListeners(this.owner).elementAt(i);
         listener.onStop(device);
      }

   }
}
