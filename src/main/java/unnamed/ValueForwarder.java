/*
 * Relays each onValueChanged value to every IntListener in the owning GameMenu's listener list, in
 * order.
 */
package unnamed;

final class ValueForwarder implements IntListener {
    ValueForwarder(GameMenu owner) {
        this.owner = owner;
    }

    public final void onValueChanged(int value) {
        for(int i = 0; i < this.owner.listeners.size(); ++i) {
            ((IntListener)this.owner.listeners.elementAt(i)).onValueChanged(value);
        }

    }

    private final GameMenu owner;
}
