/*
 * Pairs a string value with an enabled flag. write and read use the same order, a modified-UTF-8
 * string then a boolean, so read restores what write stored. Equality needs both fields to match,
 * and hashCode adds 1 for enabled entries, so equal entries hash alike; toString gives only the
 * value.
 */
package zenrotro;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StoredEntry {

    private boolean enabled;
    private String value;

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getValue() {
        return value;
    }

    public StoredEntry(String _value, boolean _enabled) {
        value = _value;
        enabled = _enabled;
    }

    public final void write(DataOutputStream out) throws IOException {
        out.writeUTF(value);
        out.writeBoolean(enabled);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof StoredEntry)) return false;
        StoredEntry entry = (StoredEntry)obj;
        if (value.equals(entry.value) && (enabled == entry.enabled)) return true;
        return false;
    }

    public final int hashCode() {
        return value.hashCode() + (enabled ? 1 : 0);
    }

    public final String toString() {
        return value;
    }

    public static StoredEntry read(DataInputStream in) throws IOException {
        String value = in.readUTF();
        boolean enabled = in.readBoolean();
        return new StoredEntry(value, enabled);
    }
}
