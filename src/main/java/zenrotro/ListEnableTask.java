package zenrotro;

import unnamed.Runnable2;

final class ListEnableTask implements Runnable2 {

    private final LobbyScreen owner;

    ListEnableTask(LobbyScreen _owner) {
        owner = _owner;
    }

    /**
     * Re-enables whichever board is active when this runs.
     */
    public final void execute() {
        LobbyScreen.getActiveBoard(owner).setEnabled(true);
    }

}
