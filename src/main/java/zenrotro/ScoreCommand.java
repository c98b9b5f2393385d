package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Начать игру": slides to the lobby.
 */
final class ScoreCommand implements SelectListener {

    ScoreCommand(MainMenu owner) {
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().showHelp();
    }
}
