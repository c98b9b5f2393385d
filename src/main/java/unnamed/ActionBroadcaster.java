package unnamed;

final class ActionBroadcaster implements Runnable2 {
    ActionBroadcaster(Tween owner) {
        this.owner = owner;
    }

    /**
     * Runs every listener of the tween, in registration order.
     */
    public final void execute() {
        for(int i = 0; i < Tween.getListeners(this.owner).size(); ++i) {
            ((Runnable2)Tween.getListeners(this.owner).elementAt(i)).execute();
        }

    }

    private final Tween owner;
}
