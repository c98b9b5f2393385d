/*
 * Callback interface whose single method, quit, runs an action.
 */
package zenrotro;

public interface Quittable {
    public void quit();
}
