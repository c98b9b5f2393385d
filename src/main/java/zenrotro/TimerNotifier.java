package zenrotro;

import java.util.Vector;

import unnamed.ValueCallback;

/**
 * Tells every listener of a finished load, on the scheduler's thread.
 */
final class TimerNotifier implements ValueCallback {
    private final Vector listeners;

    TimerNotifier() {
        this(HelpLoader.getListeners());
    }

    TimerNotifier(Vector listeners) {
        this.listeners = listeners;
    }

    public final void accept(long time, Object data) {
        for (int i = 0; i < listeners.size(); i++) {
            ((Quittable) listeners.elementAt(i)).quit();
        }
    }
}
