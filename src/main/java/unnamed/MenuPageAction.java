package unnamed;

import zenrotro.ZenrotroMIDlet;

final class MenuPageAction implements SelectListener {
	/** Номер страницы */
	private final int pageIndex;

	/**
	 * Конструктор
	 *
	 * @param parent экран
	 * @param index номер страницы
	 */
	MenuPageAction(final BackMenuScreen parent, final int index) {
		this.pageIndex = index;
	}

	public final void onSelect(final Component source) {
		// Pages are one-based relative to pageIndex: index 0 opens page 1.
		ZenrotroMIDlet.getInstance().getMenus().showHelpPage(pageIndex + 1);
	}
}
