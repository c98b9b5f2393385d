package unnamed;

final class ResetHandler implements EventListener {
    ResetHandler(ChatDialog owner) {
        this.owner = owner;
    }

    public final void handleEvent(Event event) {
        // Stops the blinking of the title, then draws the title in black again.
        this.owner.sendHandler.pause();
        this.owner.setTitleOffset(0);
    }

    private final ChatDialog owner;
}
