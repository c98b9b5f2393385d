package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class WaitCancelListener implements SelectListener {

    private final LobbyScreen owner;

    WaitCancelListener(LobbyScreen _owner) {
        owner = _owner;
    }

    /**
     * The waiting dialog is hidden and the session hub stopped before the turn controller closes
     * the invitations still queued.
     */
    public final void onSelect(Component source) {
        LobbyScreen.getWaitingDialog(owner).hide();
        LobbyScreen.getSessionHub(owner).stopServer();
        LobbyScreen.getTurnController(owner).closeAll();
    }

}
