package unnamed;

final class ListenerAdapter implements SessionListener {

    private final TurnScreen owner;

    public ListenerAdapter(TurnScreen owner) {
        super();
        this.owner = owner;
    }

    public final void onConnected() {
        TurnScreen.refreshTitle(owner);
    }

    public final void onServiceFound(String remoteDevice, int port, Point[] points) {
    }

    public final void onDisconnected() {
    }

    public final void onError() {
    }
}
