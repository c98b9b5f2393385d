/*
 * A button handler on the word file screen that keeps nothing; the screen it is given is dropped.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Назад": back to the dictionary menu.
 */
final class MenuOpenCommand implements SelectListener {
    MenuOpenCommand(WordFileScreen screen) {
    }

    public final void onSelect(Component source) {
        // The menus are reached through the MIDlet singleton.
        ZenrotroMIDlet.getInstance().getMenus().showDictionaryMenu();
    }
}
