package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class ListSelectListener2 implements SelectListener {

    private final LobbyScreen owner;

    ListSelectListener2(LobbyScreen _owner) {
        owner = _owner;
    }

    /**
     * Starts whatever the app currently has selected.
     */
    public final void onSelect(Component source) {
        LobbyScreen.getApp(owner).startSelected();
    }

}
