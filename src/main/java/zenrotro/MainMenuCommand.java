package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Назад в меню" on the credits: slides back to the main menu.
 */
final class MainMenuCommand implements SelectListener {

    MainMenuCommand(AboutScreen owner) {
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().showMainMenu();
    }
}
