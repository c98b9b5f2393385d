package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Импорт" or "Экспорт": runs the screen's import, or its export after the overwrite check.
 */
final class RestartCommand implements SelectListener {
    private final WordFileScreen screen;

    RestartCommand(WordFileScreen screen) {
        this.screen = screen;
    }

    public final void onSelect(Component source) {
        WordFileScreen.importWords(screen);
    }
}
