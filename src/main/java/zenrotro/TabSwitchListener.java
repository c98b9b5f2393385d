/*
 * Chooses the lobby board by which button fired: the local button shows the opponent slot, the bot
 * button the opponent agent, and any other source the connector.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class TabSwitchListener implements SelectListener {

    private final LobbyScreen owner;

    TabSwitchListener(LobbyScreen _owner) {
        owner = _owner;
    }

    public final void onSelect(Component source) {
        if (source == LobbyScreen.getLocalButton(owner))
            LobbyScreen.showBoard(owner, LobbyScreen.getOpponentSlot(owner));
        else if (source == LobbyScreen.getBotButton(owner))
            LobbyScreen.showBoard(owner, LobbyScreen.getOpponentAgent(owner));
        else LobbyScreen.showBoard(owner, LobbyScreen.getConnector(owner)); 
    }

}
