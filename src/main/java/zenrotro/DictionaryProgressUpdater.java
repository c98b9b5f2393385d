/*
 * Runnable that copies the dictionary's load index into the progress bar once a second and returns
 * once loading is done.
 */
package zenrotro;

import unnamed.ProgressBar;

final class DictionaryProgressUpdater
        implements Runnable {
    private final ProgressBar data;

    DictionaryProgressUpdater(ProgressBar data) {
        this.data = data;
    }

    public final void run() {
        while (!WordDictionary.isLoaded()) {
            this.data.setValue(WordDictionary.getIndex());
            // An interrupt only cuts the sleep short, and polling goes on.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ex) {
            }
        }
    }
}
