package unnamed;

final class ChoiceHandler implements SelectListener {

    // Reference to the context menu being managed.
    private final GameMenu selector;

    public final void onSelect(Component self) {
        int value = 0;

        // Maps the pressed button to a command code from 1 to 4; any other component reports 0.
        if (self == GameMenu.getPassButton(selector)) value = 1;
        if (self == GameMenu.getSurrenderButton(selector)) value = 2;
        if (self == GameMenu.getExitMenuButton(selector)) value = 3;
        if (self == GameMenu.getExitGameButton(selector)) value = 4;

        GameMenu.getCommandListener(selector).onValueChanged(value);
    }

    ChoiceHandler(GameMenu menu) {
        selector = menu;
    }

}
