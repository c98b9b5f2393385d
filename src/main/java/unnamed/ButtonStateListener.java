/*
 * At each turn start, enables the owning menu's surrender and pass buttons only when the current
 * player is a ConfirmFilter, and disables them otherwise. Word checks, passes and surrenders are
 * ignored.
 */
package unnamed;

final class ButtonStateListener implements SessionListener {
    private final GameSession state;
    private final GameMenu owner;

    ButtonStateListener(GameMenu owner, GameSession state) {
        this.owner = owner;
        this.state = state;
    }

    public final void onTurnStart() {
        if (this.state.getCurrentPlayer() instanceof ConfirmFilter) {
            this.owner.surrenderButton.setEnabled(true);
            this.owner.passButton.setEnabled(true);
        } else {
            this.owner.surrenderButton.setEnabled(false);
            this.owner.passButton.setEnabled(false);
        }

    }

    public final void onWordChecked(String word, int result, Point[] points) {
    }

    public final void onPass() {
    }

    public final void onSurrender() {
    }
}
