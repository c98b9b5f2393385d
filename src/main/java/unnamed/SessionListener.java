/*
 * Receives turn events: turn start, a checked word with its result and cells, pass and surrender.
 */
package unnamed;

/**
 * Обработчик состояния соединения
 */
public interface SessionListener {

    void onTurnStart();

    void onWordChecked(String word, int result, Point[] cells);

    void onPass();

    void onSurrender();
}
