/*
 * Quittable whose quit calls reloadMenus on the MIDlet passed to its constructor.
 */
package zenrotro;

final class MidletExitAction
        implements Quittable {
    private final ZenrotroMIDlet midlet;

    MidletExitAction(ZenrotroMIDlet midlet) {
        this.midlet = midlet;
    }

    public final void quit() {
        this.midlet.reloadMenus();
    }
}
