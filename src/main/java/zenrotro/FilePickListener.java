package zenrotro;

import unnamed.ActionListener;
import unnamed.ListView;

/**
 * A pick in the file list opens a folder or takes the file name.
 */
final class FilePickListener implements ActionListener {
    private final WordFileScreen screen;

    FilePickListener(WordFileScreen screen) {
        this.screen = screen;
    }

    public final void onAction(ListView list) {
        WordFileScreen.openSelected(screen);
    }
}
