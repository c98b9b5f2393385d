/*
 * Runs general (GIAC) Bluetooth inquiries for a scanner until it is cancelled. Each round starts
 * an inquiry under the scanner's lock, then waits on that lock for a notify before looping. Any
 * exception simply starts another round.
 */
package unnamed;

import java.io.IOException;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DiscoveryAgent;

final class DeviceInquiry implements Runnable {
   private final BluetoothScanner owner;

   DeviceInquiry(BluetoothScanner owner) {
      this.owner = owner;
   }

   public final void run() {
      while(!BluetoothScanner.isCancelled(this.owner)) {
         synchronized(BluetoothScanner.getLock(this.owner)) {
            try {
               BluetoothScanner.getAgent(this.owner).startInquiry(DiscoveryAgent.GIAC, BluetoothScanner.getInquiryListener(this.owner));
               BluetoothScanner.getLock(this.owner).wait();
            } catch (InterruptedException e) {
            } catch (BluetoothStateException e) {
            } catch (IOException e) {
            }
         }
      }

   }
}
