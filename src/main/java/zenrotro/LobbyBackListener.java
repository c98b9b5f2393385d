/*
 * Handles the lobby's back button by sliding the menus to the main menu.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

final class LobbyBackListener implements SelectListener {

    private final LobbyScreen owner;

    LobbyBackListener(LobbyScreen _owner) {
        owner = _owner;
    }

    /**
     * Goes back to the main menu.
     */
    public final void onSelect(Component source) {
        // The listener holds only the lobby, so the app comes through LobbyScreen's static
        // accessor.
        LobbyScreen.getApp(owner).showMainMenu();
    }

}
