package unnamed;

/**
 * Callbacks of a Bluetooth game session. Only a message and a word to confirm carry a string
 * value.
 */
public interface CommandHandler {

    void onOpponentLeft();

    void onConnectionLost();

    void onIoError();

    void onMessage(String text);

    void onReconnected();

    void onConfirmRequest(String word);

    void onConfirmCancelled();
}
