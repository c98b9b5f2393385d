/*
 * Holds two flags in static fields backed by RecordStorage: each setter updates its field and
 * persists "1" or "0", and load reads them back, defaulting vibration to on and altwi to off.
 */
package zenrotro;

public final class Settings {

    private static boolean vibrationOn;
    private static boolean altwiOn;

    public static boolean isAltwi() {
        return altwiOn;
    }

    public static boolean isVibration() {
        return vibrationOn;
    }

    public static void setAltwi(boolean enabled) {
        altwiOn = enabled;
        RecordStorage.save("altwi", enabled ? "1" : "0");
    }

    public static void setVibration(boolean enabled) {
        vibrationOn = enabled;
        RecordStorage.save("vibration", enabled ? "1" : "0");
    }

    public static void load() {
        vibrationOn = RecordStorage.get("vibration", "1").equals("1");
        altwiOn = RecordStorage.get("altwi", "0").equals("1");
    }

}
