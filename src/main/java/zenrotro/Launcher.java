/*
 * Runnable whose run loads the help images through HelpLoader.
 */
package zenrotro;

final class Launcher
        implements Runnable {
    public final void run() {
        HelpLoader.loadHelpImages();
    }
}
