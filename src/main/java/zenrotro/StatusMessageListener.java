package zenrotro;

import unnamed.MessageListener;

/**
 * Sends a chat message typed here to the opponent's phone.
 */
final class StatusMessageListener implements MessageListener {
    private final GameScreen screen;

    StatusMessageListener(GameScreen screen) {
        this.screen = screen;
    }

    public final void onMessage(String message) {
        GameScreen.getInputPanel(screen).sendMessage(message);
    }
}
