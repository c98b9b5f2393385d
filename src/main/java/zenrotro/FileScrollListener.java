/*
 * Hands a click on either arrow to the WordFileScreen, which uses the clicked arrow itself to
 * choose the scroll direction.
 */
package zenrotro;

import unnamed.Component;
import unnamed.Dropdown;
import unnamed.SelectListener;

/**
 * The arrows beside the file list scroll it.
 */
final class FileScrollListener implements SelectListener {
    private final WordFileScreen screen;

    FileScrollListener(WordFileScreen screen) {
        this.screen = screen;
    }

    public final void onSelect(Component source) {
        // Only Dropdown arrows may register this listener, or the cast throws.
        WordFileScreen.scrollList(screen, (Dropdown) source);
    }
}
