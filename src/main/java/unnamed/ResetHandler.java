package unnamed;

final class ResetHandler implements EventListener {
    ResetHandler(ChatDialog owner) {
        this.owner = owner;
    }

    public final void handleEvent(Event event) {
        // Stops the blinking of the title, then draws the title in black again.
        this.owner.blinkTimer.pause();
        this.owner.setTitleTextColor(0);
    }

    private final ChatDialog owner;
}
