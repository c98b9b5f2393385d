/*
 * Base for one player's side of a game. It holds the player's stored info, accepted words and
 * score, and relays turn, word, pass and surrender events to its SessionListeners in registration
 * order. startTurn notifies the listeners before it calls the subclass's takeTurn.
 */
package unnamed;

import java.util.Vector;

import zenrotro.StoredEntry;

public abstract class InputBuffer {
    private StoredEntry info;
    private Vector texts = new Vector();
    private int score = 0;
    /**
     * Starts null, so process needs setFilter to have been called first.
     */
    private GameSession filter = null;
    private Vector listeners = new Vector();

    public InputBuffer(StoredEntry info) {
        this.info = info;
    }

    public final StoredEntry getInfo() {
        return this.info;
    }

    public final int getScore() {
        return this.score;
    }

    final void setFilter(GameSession filter) {
        this.filter = filter;
    }

    final void startTurn() {
        for(int i = 0; i < this.listeners.size(); ++i) {
            ((SessionListener)this.listeners.elementAt(i)).onTurnStart();
        }

        this.takeTurn();
    }

    public final void addListener(SessionListener listener) {
        this.listeners.addElement(listener);
    }

    protected abstract void takeTurn();

    /**
     * Returns the filter's raw result so the subclass can react to it.
     */
    protected int process(MenuEntry entry) {
        int result;
        // Only results 0 and 1 store the word and add to the score. Listeners hear every result,
        // including rejected ones.
        if ((result = this.filter.checkWord(entry.getTitle())) == 0 || result == 1) {
            this.texts.addElement(entry.getTitle());
            // score sums accepted word lengths: words of 3 and 5 letters give 8.
            this.score += entry.getTitle().length();
        }

        for(int i = 0; i < this.listeners.size(); ++i) {
            ((SessionListener)this.listeners.elementAt(i)).onWordChecked(entry.getTitle(), result, entry.getItems());
        }

        return result;
    }

    protected void notifyPass() {
        for(int i = 0; i < this.listeners.size(); ++i) {
            ((SessionListener)this.listeners.elementAt(i)).onPass();
        }

    }

    protected void notifySurrender() {
        for(int i = 0; i < this.listeners.size(); ++i) {
            ((SessionListener)this.listeners.elementAt(i)).onSurrender();
        }

    }
}
