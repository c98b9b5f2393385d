package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Об авторах": slides to the credits.
 */
final class SettingsCommand implements SelectListener {

    SettingsCommand(MainMenu owner) {
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().showResults();
    }
}
