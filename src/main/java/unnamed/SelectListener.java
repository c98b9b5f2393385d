/*
 * Callback that receives the Component that was selected.
 */
package unnamed;

public interface SelectListener
{
	public abstract void onSelect(Component component);
}
