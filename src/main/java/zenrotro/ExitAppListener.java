/*
 * Quits the application from the game menu; in game modes 2 and 3 the Bluetooth session is
 * disconnected first, so the link ends before the MIDlet is destroyed.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ExitAppListener implements SelectListener {

    private final GameMenuListener owner;

    ExitAppListener(GameMenuListener _owner) {
        owner = _owner;
    }

    public final void onSelect(Component source) {
        if ((GameScreen.getMode(GameMenuListener.getGame(owner)) == 3) || (GameScreen.getMode(GameMenuListener.getGame(owner)) == 2))
            GameScreen.getBluetoothSession(GameMenuListener.getGame(owner)).disconnect();
        ZenrotroMIDlet.getInstance().destroyApp(true);
    }

}
