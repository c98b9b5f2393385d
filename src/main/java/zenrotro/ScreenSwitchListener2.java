package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ScreenSwitchListener2 implements SelectListener {

    private final LobbyScreen owner;

    ScreenSwitchListener2(LobbyScreen _owner) {
        owner = _owner;
    }

    /**
     * Both the waiting dialog and the session hub are hidden before the turn controller starts.
     */
    public final void onSelect(Component source) {
        LobbyScreen.getWaitingDialog(owner).hide();
        LobbyScreen.getSessionHub(owner).hide();
        LobbyScreen.getTurnController(owner).start();
    }

}
