package zenrotro;

import com.nokia.mid.ui.DeviceControl;

import unnamed.EventScheduler;
import unnamed.ValueCallback;

final class ScreenSaverGuard implements ValueCallback {
    private boolean disabled = true;

    private ScreenSaverGuard(GameScreen screen, byte marker) {
    }

    /**
     * Starts the keep-awake loop once; further calls while enabled post nothing.
     */
    public final void enable() {
        if (!this.disabled) return;
        this.disabled = false;
        EventScheduler.post(this, null);
    }

    public final void disable() {
        this.disabled = true;
    }

    /**
     * Stops once disable() is called. With screensaver prevention the inactivity timer is reset
     * once. Otherwise lights go to 70 and the callback reposts every 4000 ms.
     */
    public final void accept(long time, Object value) {
        if (this.disabled) {
            return;
        }
        final String forbidden = System.getProperty("com.nokia.mid.ui.screensaverprevention");
        if (forbidden != null && forbidden.equalsIgnoreCase("true")) {
            DeviceControl.resetUserInactivityTime();
        }
        else
            try {
                Class.forName("com.nokia.mid.ui.DeviceControl");
                DeviceControl.setLights(0, 70);
                EventScheduler.postDelayed(this, null, 4000);
            }
            catch (ClassNotFoundException ignored) {
            }
    }

    ScreenSaverGuard(GameScreen screen) {
        this(screen, (byte) 0);
    }
}
