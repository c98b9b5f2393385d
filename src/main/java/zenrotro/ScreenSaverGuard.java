package zenrotro;

import com.nokia.mid.ui.DeviceControl;

import unnamed.EventScheduler;
import unnamed.ValueCallback;

final class ScreenSaverGuard implements ValueCallback {
    private boolean active = true;

    private ScreenSaverGuard(GameScreen screen, byte marker) {
    }

    /**
     * Starts the keep-awake loop once; further calls while inactive post nothing.
     */
    public final void pause() {
        if (!this.active) return;
        this.active = false;
        EventScheduler.post(this, null);
    }

    public final void resume() {
        this.active = true;
    }

    /**
     * Stops once resume() sets active. With screensaver prevention the inactivity timer is reset
     * once. Otherwise lights go to 70 and the callback reposts every 4000 ms.
     */
    public final void accept(long time, Object value) {
        if (this.active) {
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
