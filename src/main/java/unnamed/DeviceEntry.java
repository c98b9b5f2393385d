/*
 * Pairs a StoredEntry with a key and an address; toString shows only the entry.
 */
package unnamed;

import zenrotro.StoredEntry;

public final class DeviceEntry {

    public StoredEntry screen;
    public String key;
    public String address;

    public DeviceEntry(StoredEntry screen, String key, String address) {
        super();
        this.screen = screen;
        this.key = key;
        this.address = address;
    }

    /**
     * Equality and hashCode use only key and screen, so entries that differ just in address are
     * equal. Both fields must be non-null.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof DeviceEntry)) {
            return false;
        }
        DeviceEntry other = (DeviceEntry) o;
        return key.equals(other.key) && screen.equals(other.screen);
    }

    public final int hashCode() {
        return key.hashCode() + screen.hashCode();
    }

    public final String toString() {
        return screen.toString();
    }
}
