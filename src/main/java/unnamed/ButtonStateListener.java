package unnamed;

final class ButtonStateListener implements SessionListener {
    private final GameSession state;
    private final GameMenu owner;

    ButtonStateListener(GameMenu owner, GameSession state) {
        this.owner = owner;
        this.state = state;
    }

    /**
     * Surrender and pass are enabled together only while the current player is a ConfirmFilter,
     * and disabled for anyone else.
     */
    public final void onConnected() {
        if (this.state.getCurrentPlayer() instanceof ConfirmFilter) {
            GameMenu.getSurrenderButton(this.owner).setEnabled(true);
            GameMenu.getPassButton(this.owner).setEnabled(true);
        } else {
            GameMenu.getSurrenderButton(this.owner).setEnabled(false);
            GameMenu.getPassButton(this.owner).setEnabled(false);
        }

    }

    /**
     * The remaining callbacks need no action here.
     */
    public final void onServiceFound(String word, int result, Point[] points) {
    }

    public final void onDisconnected() {
    }

    public final void onError() {
    }
}
