package unnamed;

/**
 * Notified with the device when its activity starts and when it stops.
 */
public interface StateListener {
   void onStart(DeviceEntry device);

   void onStop(DeviceEntry device);
}
