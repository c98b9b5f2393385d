/*
 * Callback interface whose one method receives the ListView on which an action happened.
 */
package unnamed;

public interface ActionListener {
	
	public void onAction(ListView item);
}
