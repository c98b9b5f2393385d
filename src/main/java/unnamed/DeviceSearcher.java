/*
 * Bluetooth discovery listener for a scanner. Devices found during an inquiry are collected; when
 * the inquiry completes, a service search for the scanner's UUID starts on each of them, and every
 * previously known entry is probed again and dropped, with a removal callback, if it no longer
 * replies. Each discovered service is probed through openOpponent, and a reply becomes a new
 * DeviceEntry reported to the handler. pendingServices counts the searches still running, and the
 * scanner's lock is notified once it reaches zero.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import zenrotro.StoredEntry;

final class DeviceSearcher implements DiscoveryListener {
	
	/**
	 * Filled by deviceDiscovered during one inquiry and emptied once that inquiry's service
	 * searches have been started.
	 */
	private Vector foundDevices;
	/**
	 * Written by inquiryCompleted and serviceSearchCompleted, which are both synchronized, so
	 * their updates do not interleave.
	 */
	private volatile int pendingServices;
	
	private final BluetoothScanner owner;
	
	private DeviceSearcher(BluetoothScanner owner, byte b) {
		this.owner = owner;
		
		foundDevices = new Vector();
		pendingServices = 0;
	}
	
	public final void deviceDiscovered(RemoteDevice d, DeviceClass s) {
		foundDevices.addElement(d);
	}
	
	public final synchronized void inquiryCompleted(int discType) {
		RemoteDevice d;
		
		pendingServices = 0;
		
		for(int i = 0; i < foundDevices.size(); i++) {
			d = (RemoteDevice) foundDevices.elementAt(i);
			try {
				// A search that throws is not counted, so the zero check below only waits for
				// searches that really started.
				BluetoothScanner.getAgent(owner).searchServices(null, new UUID[] { BluetoothScanner.getServiceUuid() }, d, this);
				pendingServices++;
			} catch(BluetoothStateException e) {
			} catch(NullPointerException e) {
			}
		}
		
		foundDevices.removeAllElements();
		
		// Walks backwards so that removeElementAt does not shift entries that are still to be
		// visited.
		for(int i = BluetoothScanner.getDevices(owner).size() - 1; i >= 0; i--) {
			DeviceEntry entry = (DeviceEntry) BluetoothScanner.getDevices(owner).elementAt(i);
			// The entry's key is used as the connection URL for the probe.
			StoredEntry opponent = openOpponent(entry.key);
			
			if(opponent == null) {
				BluetoothScanner.getDeviceHandler(owner).onDeviceRemoved(entry);
				BluetoothScanner.getDevices(owner).removeElementAt(i);
			}
		}
		
		// With no search started, serviceSearchCompleted will never run, so the waiter is woken
		// here instead.
		if(pendingServices == 0) {
			synchronized(BluetoothScanner.getLock(owner)) {
				BluetoothScanner.getLock(owner).notify();
			}
		}
	}
	
	public final void servicesDiscovered(int transactionId, ServiceRecord[] r) {
		if(BluetoothScanner.isCancelled(owner)) return;
		
		// Only the first service record is used, and its URL asks for no authentication or
		// encryption.
		String url = r[0].getConnectionURL(ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false);
		String name = r[0].getHostDevice().getBluetoothAddress();
		StoredEntry opponent = openOpponent(url);
		
		if(opponent == null) return;
		
		DeviceEntry entry = new DeviceEntry(opponent, url, name);
		// An entry that the list already contains, as judged by contains, is neither added nor
		// reported again.
		if(!BluetoothScanner.getDevices(owner).contains(entry)) {
			BluetoothScanner.getDevices(owner).addElement(entry);
			BluetoothScanner.getDeviceHandler(owner).onDeviceFound(entry);
		}
	}
	
	public final synchronized void serviceSearchCompleted(int id, int status) {
		// Decrements before comparing, so the last of N completed searches is the one that
		// notifies.
		if(--pendingServices == 0) {
			synchronized(BluetoothScanner.getLock(owner)) {
				BluetoothScanner.getLock(owner).notify();
			}
		}
	}
	
	/**
	 * Sends byte 0x01 and reads one StoredEntry reply; any IOException yields null. The streams are
	 * closed with the connection, since an open stream keeps the link in use.
	 */
	private static StoredEntry openOpponent(String serverUrl) {
		StreamConnection conn = null;
		DataInputStream in = null;
		DataOutputStream out = null;
		try {
			conn = (StreamConnection) Connector.open(serverUrl);
			in = conn.openDataInputStream();
			out = conn.openDataOutputStream();
			out.writeByte(0x01);
			out.flush();
			StoredEntry me = StoredEntry.read(in);
			in.close();
			out.close();
			conn.close();
			return me;
		} catch(IOException e) {
			// A failed probe closes what it opened as well.
			try { if(in != null) in.close(); } catch(IOException e2) {}
			try { if(out != null) out.close(); } catch(IOException e2) {}
			try { if(conn != null) conn.close(); } catch(IOException e2) {}
			return null;
		}
	}
	
	DeviceSearcher(BluetoothScanner owner) {
		this(owner, (byte) 0);
	}
}
