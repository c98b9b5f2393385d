package zenrotro;

import unnamed.Component;
import unnamed.SelectListener;

/**
 * "Импорт" or "Экспорт": runs the screen's import, or its export after the overwrite check.
 */
final class FileActionCommand implements SelectListener {
    private final WordFileScreen screen;

    FileActionCommand(WordFileScreen screen) {
        this.screen = screen;
    }

    public final void onSelect(Component source) {
        WordFileScreen.importWords(screen);
    }
}
