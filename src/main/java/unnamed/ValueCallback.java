/*
 * Callback that takes a long value together with an arbitrary data object.
 */
package unnamed;

public interface ValueCallback {
    void accept(long value, Object data);
}
