/*
 * Notifies the dropdown's listeners and reposts itself every 30 ms. It stops once release or a new
 * press replaces it as the dropdown's timer.
 */
package unnamed;

final class MenuTimer implements ValueCallback {

	// Base menu component that initiated the timer callback.
	private final Dropdown owner;

	public final void accept(long time, Object payload) {
		if (Dropdown.getTimer(owner) == this) {
			for (int i = 0; i < Dropdown.getListeners(owner).size(); ++i) {
				((SelectListener) Dropdown.getListeners(owner).elementAt(i)).onSelect(owner);
			}
			EventScheduler.postDelayed(this, payload, 30);
		}
	}

	MenuTimer(Dropdown menu) {
		owner = menu;
	}

}
