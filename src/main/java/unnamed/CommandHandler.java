package unnamed;

/**
 * Command callbacks. Only select and reject carry a string value.
 */
public interface CommandHandler {

    void cancel();

    void stop();

    void start();

    void select(String value);

    void reject(String value);

    void confirm();

    void close();
}
