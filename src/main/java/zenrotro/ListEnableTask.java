/*
 * Runnable that re-enables whichever board is the lobby's active board at the moment it runs.
 */
package zenrotro;


final class ListEnableTask implements Runnable {

    private final LobbyScreen owner;

    ListEnableTask(LobbyScreen _owner) {
        owner = _owner;
    }

    public final void run() {
        LobbyScreen.getActiveBoard(owner).setEnabled(true);
    }

}
