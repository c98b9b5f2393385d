package zenrotro;

import unnamed.FileStorage;
import unnamed.TextField;
import unnamed.TextObserver;

/**
 * The file name enables the action button; an export also needs a folder below the roots.
 */
final class FileNameListener implements TextObserver {
    private final WordFileScreen screen;

    FileNameListener(WordFileScreen screen) {
        this.screen = screen;
    }

    public final void onTextChanged(TextField field) {
        WordFileScreen.getActionButton(screen).setEnabled(field.getText().length() > 0
            && (WordFileScreen.isImportMode(screen) || FileStorage.getCurrentPath().length() > 0));
    }
}
