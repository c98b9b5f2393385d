/*
 * Select handler that shows the running MIDlet's main menu; the LoadingScreen passed in is not
 * stored.
 */
package unnamed;

import zenrotro.ZenrotroMIDlet;

final class LoadingCancelAction implements SelectListener {
    LoadingCancelAction(LoadingScreen host) {
    }

    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().showMainMenu();
    }
}
