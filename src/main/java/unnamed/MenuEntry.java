package unnamed;

/**
 * Pairs a menu title with its item points; the array is kept as passed, not copied.
 */
public final class MenuEntry {
	/** Заголовок */
	private String title;
	/** Элементы */
	private Point[] items;

	/**
	 * Получить элементы
	 *
	 * @return элементы
	 */
	public final Point[] getItems() {
		return items;
	}

	/**
	 * Получить заголовок
	 *
	 * @return заголовок
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * Конструктор записи меню
	 *
	 * @param menuTitle заголовок меню
	 * @param menuItem элементы меню
	 */
	public MenuEntry(final String menuTitle, final Point[] menuItem) {
		this.title = menuTitle;
		this.items = menuItem;
	}
}
