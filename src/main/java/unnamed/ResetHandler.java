package unnamed;

final class ResetHandler implements EventHandler {
    ResetHandler(ChatDialog owner) {
        this.owner = owner;
    }

    public final void handleEvent(Event event) {
        // Clears the send handler, then scrolls the history back to offset 0.
        ChatDialog.getSendHandler(this.owner).reset();
        this.owner.setHistoryOffset(0);
    }

    private final ChatDialog owner;
}
