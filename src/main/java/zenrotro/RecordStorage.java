/*
 * Stores string settings as records in one RMS store and caches each key with its record id, so
 * findIndex needs no store reads. open must run before save, get or close, which use the store it
 * opens. Store and encoding errors are swallowed: save then does nothing and get returns the
 * fallback.
 */
package zenrotro;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStorage {

    private static RecordStore store;
    private static Vector cache = new Vector();

    public static void open() {
        try {
            store = RecordStore.openRecordStore("ZenrotroStore", true);
            for (int i = 1; i <= store.getNumRecords(); i++) {
                byte[] chunk = store.getRecord(i);
                // Record ids are read as 1 through getNumRecords(); the key is decoded from the
                // chunk[0] bytes after the length byte and cached with that id.
                cache.addElement(new TextValue(new String(chunk, 1, chunk[0], "utf-8"), i));
            }
        } catch (UnsupportedEncodingException ex) {
        } catch (RecordStoreException ex) {
        }
    }

    public static void save(String slot, String value) {
        int target = findIndex(slot);
        try {
            byte[] chunk, valueBytes = value.getBytes("utf-8"), slotBytes = slot.getBytes("utf-8");
            // record layout: key length byte, key bytes, value bytes
            chunk = new byte[valueBytes.length + slotBytes.length + 1];
            chunk[0] = (byte)slotBytes.length;
            System.arraycopy(slotBytes, 0, chunk, 1, slotBytes.length);
            for (int i = 0; i < valueBytes.length; i++)
                chunk[slotBytes.length + i + 1] = valueBytes[i];
            // An existing key is overwritten in place, so its cached id stays valid.
            if (target != -1) {
                store.setRecord(target, chunk, 0, chunk.length);
                return;
            }
            int positionIndex = store.addRecord(chunk, 0, chunk.length);
            cache.addElement(new TextValue(slot, positionIndex));
        } catch (UnsupportedEncodingException ex) {
        } catch (RecordStoreException ex) {
        }
    }

    public static String get(String slot, String fallback) {
        int chunkId = findIndex(slot);
        try {
            if (chunkId == -1) return fallback;
            byte[] chunk = store.getRecord(chunkId);
            // For key "altwi" (5 bytes) and value "1", the 7-byte record yields the value from
            // offset 6 with length 1.
            return new String(chunk, chunk[0] + 1, chunk.length - chunk[0] - 1, "utf-8");
        } catch (UnsupportedEncodingException ex) {
        } catch (RecordStoreException ex) {
        }
        return fallback;
    }

    public static void close() {
        try {
            store.closeRecordStore();
        } catch (RecordStoreException ex) {
        }
    }

    /**
     * Returns the cached record id, or -1 for a key never loaded or saved.
     */
    private static int findIndex(String slot) {
        for (int i = 0; i < cache.size(); i++) {
            TextValue entry = (TextValue)cache.elementAt(i);
            if (entry.text.equals(slot)) return entry.value;
        }
        return -1;
    }

}
