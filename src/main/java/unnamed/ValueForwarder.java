package unnamed;

final class ValueForwarder implements IntListener {
    ValueForwarder(GameMenu owner) {
        this.owner = owner;
    }

    /**
     * Relays each value to every GameMenu listener, in registration order.
     */
    public final void onValueChanged(int value) {
        for(int i = 0; i < GameMenu.getListeners(this.owner).size(); ++i) {
            ((IntListener)GameMenu.getListeners(this.owner).elementAt(i)).onValueChanged(value);
        }

    }

    private final GameMenu owner;
}
