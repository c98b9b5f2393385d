/*
 * Any selection, whatever its source component, hands off to LobbyScreen.launchSelectedMode for
 * the lobby this listener was built with.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ModeLaunchListener implements SelectListener {

    private final LobbyScreen owner;

    ModeLaunchListener(LobbyScreen _owner) {
        owner = _owner;
    }

    public final void onSelect(Component source) {
        LobbyScreen.launchSelectedMode(owner);
    }

}
