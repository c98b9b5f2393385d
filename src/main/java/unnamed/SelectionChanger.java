package unnamed;

final class SelectionChanger implements SelectListener {

	// Reference to the menu navigation controller.
	private final FocusManager selector;

	public final void onSelect(Component self) {

		// Remove the selection from the current component.
		if (FocusManager.getCurrent(selector) != null) {
			FocusManager.getCurrent(selector).setFlipped(false);
		}

		// The selection path is changed.
		FocusManager.setCurrent(selector, (LockableView) self);
	}

	SelectionChanger(FocusManager menu) {
		selector = menu;
	}

}
