/*
 * A main-menu handler with no state; the owner is ignored, and the settings are reached through
 * the MIDlet's menus.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Настройки": slides to the settings screen.
 */
final class SettingsCommand implements SelectListener {

    SettingsCommand(MainMenu owner) {
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().showSettings();
    }
}
