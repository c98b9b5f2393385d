package zenrotro;

import unnamed.MessageListener;

/**
 * Sends a chat message typed here to the opponent's phone.
 */
final class ChatSendListener implements MessageListener {
    private final GameScreen screen;

    ChatSendListener(GameScreen screen) {
        this.screen = screen;
    }

    public final void onMessage(String message) {
        GameScreen.getBluetoothSession(screen).sendMessage(message);
    }
}
