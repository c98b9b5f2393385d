package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Правила": slides to the first rules page, or to the loading screen while the help loads.
 */
final class RulesCommand implements SelectListener {

    RulesCommand(MainMenu owner) {
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().showHelpPage(0);
    }
}
