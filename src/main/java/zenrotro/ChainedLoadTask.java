package zenrotro;


final class ChainedLoadTask implements Runnable {

    private final LobbyScreen owner;
    private final Runnable task;

    ChainedLoadTask(LobbyScreen _owner, Runnable _task) {
        owner = _owner;
        task = _task;
    }

    /**
     * Swaps the visible board for the current one and slides the panel back in. It removes itself
     * and registers the follow-up task before the slide, so the slide's end reaches the follow-up,
     * not this task again.
     */
    public final void run() {
        LobbyScreen.getActiveBoard(owner).setVisible(false);
        LobbyScreen.setActiveBoard(owner, LobbyScreen.getCurrentBoard(owner));
        LobbyScreen.getActiveBoard(owner).setVisible(true);
        LobbyScreen.getBoardLayout(owner).removeFinishListener(this);
        LobbyScreen.getBoardLayout(owner).addFinishListener(task);
        LobbyScreen.getBoardLayout(owner).moveTo(250, LobbyScreen.getBoardPanel(owner).getBounds().getY());
    }

}
