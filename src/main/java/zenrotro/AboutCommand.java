/*
 * Menu action that opens the about screen of the running MIDlet; the MainMenu argument is unused.
 */
package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Об авторах": slides to the credits.
 */
final class AboutCommand implements SelectListener {

    AboutCommand(MainMenu owner) {
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().showAbout();
    }
}
