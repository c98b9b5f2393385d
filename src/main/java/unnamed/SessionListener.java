package unnamed;

/**
 * Обработчик состояния соединения
 */
public interface SessionListener {

    void onConnected();

    void onServiceFound(String name, int score, Point[] entries);

    void onDisconnected();

    void onError();
}
