package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class RestartListener implements SelectListener {

    private final LobbyScreen owner;

    RestartListener(LobbyScreen _owner) {
        owner = _owner;
    }

    /**
     * Launches whichever mode is selected in the lobby.
     */
    public final void onSelect(Component source) {
        LobbyScreen.launchSelectedMode(owner);
    }

}
