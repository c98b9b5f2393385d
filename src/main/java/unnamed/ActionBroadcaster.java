/*
 * Runs every Runnable in the owning Tween's listener list, in list order, rereading the list size
 * on each pass.
 */
package unnamed;

final class ActionBroadcaster implements Runnable {
    ActionBroadcaster(Tween owner) {
        this.owner = owner;
    }

    public final void run() {
        for(int i = 0; i < Tween.getListeners(this.owner).size(); ++i) {
            ((Runnable)Tween.getListeners(this.owner).elementAt(i)).run();
        }

    }

    private final Tween owner;
}
