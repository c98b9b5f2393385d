/*
 * A SessionListener that reacts only to turn start, by refreshing the owning TurnScreen's title.
 * Word-check, pass and surrender events are ignored.
 */
package unnamed;

final class ListenerAdapter implements SessionListener {

    private final TurnScreen owner;

    public ListenerAdapter(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    public final void onTurnStart() {
        TurnScreen.refreshTitle(owner);
    }

    public final void onWordChecked(String word, int result, Point[] cells) {
    }

    public final void onPass() {
    }

    public final void onSurrender() {
    }
}
