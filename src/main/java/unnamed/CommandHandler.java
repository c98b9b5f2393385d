package unnamed;

/**
 * Callbacks of a Bluetooth game session. Only a message and a word to confirm carry a string
 * value.
 */
public interface CommandHandler {

    void onConnected();

    void onDisconnected();

    void onIoError();

    void onMessage(String text);

    void onReady();

    void onDeviceRemoved(String name);

    void onPaused();
}
