package unnamed;

import java.util.Vector;

import zenrotro.StoredEntry;

/**
 * Collects accepted words and reports every checked word to listeners. setFilter must be called
 * before process.
 */
public abstract class InputBuffer {
    private StoredEntry context;
    private Vector texts = new Vector();
    private int textLength = 0;
    private GameSession filter = null;
    private Vector listeners = new Vector();

    public InputBuffer(StoredEntry context) {
        this.context = context;
    }

    public final StoredEntry getContext() {
        return this.context;
    }

    public final int getTextLength() {
        return this.textLength;
    }

    final void setFilter(GameSession filter) {
        this.filter = filter;
    }

    /**
     * Listeners hear onConnected before the subclass update runs.
     */
    final void refresh() {
        for(int i = 0; i < this.listeners.size(); ++i) {
            ((SessionListener)this.listeners.elementAt(i)).onConnected();
        }

        this.onUpdate();
    }

    public final void addListener(SessionListener listener) {
        this.listeners.addElement(listener);
    }

    protected abstract void onUpdate();

    protected int process(MenuEntry entry) {
        int result;
        // Only results 0 and 1 add the word; a repeated word is added again.
        if ((result = this.filter.checkWord(entry.getTitle())) == 0 || result == 1) {
            this.texts.addElement(entry.getTitle());
            // textLength sums accepted word lengths: words of 3 and 5 letters give 8.
            this.textLength += entry.getTitle().length();
        }

        // Listeners hear of every word, accepted or not, with its result.
        for(int i = 0; i < this.listeners.size(); ++i) {
            ((SessionListener)this.listeners.elementAt(i)).onServiceFound(entry.getTitle(), result, entry.getItems());
        }

        return result;
    }

    protected void notifyBegin() {
        for(int i = 0; i < this.listeners.size(); ++i) {
            ((SessionListener)this.listeners.elementAt(i)).onDisconnected();
        }

    }

    protected void notifyEnd() {
        for(int i = 0; i < this.listeners.size(); ++i) {
            ((SessionListener)this.listeners.elementAt(i)).onError();
        }

    }
}
