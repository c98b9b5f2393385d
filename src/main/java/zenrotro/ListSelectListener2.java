package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ListSelectListener2 implements SelectListener {

    private final LobbyScreen owner;

    ListSelectListener2(LobbyScreen _owner) {
        owner = _owner;
    }

    /**
     * Goes back to the main menu.
     */
    public final void onSelect(Component source) {
        LobbyScreen.getApp(owner).startGame();
    }

}
