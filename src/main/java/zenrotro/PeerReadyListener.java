/*
 * When a peer session reports its client ready, the lobby this listener was built with starts the
 * game over that session.
 */
package zenrotro;

import unnamed.ClientReadyListener;
import unnamed.PeerSession;

final class PeerReadyListener implements ClientReadyListener {

    private final LobbyScreen owner;

    PeerReadyListener(LobbyScreen _owner) {
        owner = _owner;
    }

    public final void onClientReady(PeerSession client) {
        LobbyScreen.startGame(owner, client);
    }

}
