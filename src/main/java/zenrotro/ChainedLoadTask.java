package zenrotro;

import unnamed.Runnable2;

final class ChainedLoadTask implements Runnable2 {

    private final LobbyScreen owner;
    private final Runnable2 task;

    ChainedLoadTask(LobbyScreen _owner, Runnable2 _task) {
        owner = _owner;
        task = _task;
    }

    /**
     * Swaps the visible board for the current one. It removes itself and registers the follow-up
     * task before setSize, so anything the resize triggers reaches the follow-up, not this task
     * again.
     */
    public final void run() {
        LobbyScreen.getActiveBoard(owner).setVisible(false);
        LobbyScreen.setActiveBoard(owner, LobbyScreen.getCurrentBoard(owner));
        LobbyScreen.getActiveBoard(owner).setVisible(true);
        LobbyScreen.getBoardLayout(owner).removeListener(this);
        LobbyScreen.getBoardLayout(owner).addListener(task);
        LobbyScreen.getBoardLayout(owner).setSize(250, LobbyScreen.getBoardPanel(owner).getBounds().getHeight());
    }

}
