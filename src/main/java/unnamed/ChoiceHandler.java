/*
 * Maps the selected menu button to a command code from 1 to 4 for the menu's command listener. Any
 * other component sends 0.
 */
package unnamed;

final class ChoiceHandler implements SelectListener {

    // Reference to the context menu being managed.
    private final GameMenu selector;

    public final void onSelect(Component self) {
        int value = 0;

        if (self == selector.passButton) value = 1;
        if (self == selector.surrenderButton) value = 2;
        if (self == selector.exitMenuButton) value = 3;
        if (self == selector.exitGameButton) value = 4;

        selector.commandListener.onValueChanged(value);
    }

    ChoiceHandler(GameMenu menu) {
        selector = menu;
    }

}
