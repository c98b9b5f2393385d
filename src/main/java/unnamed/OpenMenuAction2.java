package unnamed;

import zenrotro.ZenrotroMIDlet;

final class OpenMenuAction2 implements SelectListener {
    /**
     * The host argument is ignored.
     */
    OpenMenuAction2(LoadingScreen host) {
    }

    /**
     * Always opens the running MIDlet's menu, whatever the source.
     */
    public final void onSelect(Component source) {
        ZenrotroMIDlet.getInstance().getMenus().startGame();
    }
}
