/*
 * Holds no state, since the MainMenu owner passed in is dropped; each click reaches the MIDlet
 * singleton.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Выход": ends the MIDlet.
 */
final class ExitCommand implements SelectListener {

    ExitCommand(MainMenu owner) {
    }

    public final void onSelect(Component source) {
        // True is MIDP's unconditional flag for destroyApp.
        ZenrotroMIDlet.getInstance().destroyApp(true);
    }
}
