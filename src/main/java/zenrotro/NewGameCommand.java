/*
 * A main-menu handler with no state; the MainMenu owner is ignored, and the lobby is reached
 * through the MIDlet's menus.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Начать игру": slides to the lobby.
 */
final class NewGameCommand implements SelectListener {

    NewGameCommand(MainMenu owner) {
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().showLobby();
    }
}
