/*
 * Shows a sliding score panel with two player columns whose log lists scroll together. Both arrows
 * share one ResultScrollAction, which steps the lists one row through scrollColumns. clampScroll
 * jumps both lists to their last page. setCards creates a Tween on the given menu and adds a
 * SlideHandler to the title bar, which reaches that Tween through getScrollAnimation.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import zenrotro.GameImages;

public final class ResultsScreen extends SlidePanel {
	private TurnDialog[] columns;
	/**
	 * Анимация скроллинга
	 */
	private Tween scrollAnimation;


	public ResultsScreen(final Component parent, final GameSession session) {
		super(parent, true, "Счёт", 230);
		columns = new TurnDialog[2];
		setSize(600, 300);
		/* формируем колонки результатов игроков */
		for (int i = 0; i < 2; i++) {
			columns[i] = new TurnDialog(this, session.getPlayer(i));
			// Column 0 starts at x = 20, column 1 at its width plus 40; a 250-pixel column puts
			// the second at 270, a 20-pixel gap.
			columns[i].setPosition(20 + i * (columns[i].getWidth2() + 20), 15);
			columns[i].setVisible(true);
		}
		/* добавляем управление скроллингом */
		final ResultScrollAction scrollAction = new ResultScrollAction(this);
		// добавляем элементы управления скроллингом
		final Dropdown dropdownUp = new Dropdown(this, true);
		// Up arrow at y = 40 and down arrow at y = 140, near the right edge of the 600-pixel
		// panel.
		dropdownUp.setPosition(555, 40);
		dropdownUp.addListener(scrollAction);
		dropdownUp.setVisible(true);
		final Dropdown dropdownDown = new Dropdown(this, false);
		dropdownDown.setPosition(555, 140);
		dropdownDown.addListener(scrollAction);
		dropdownDown.setVisible(true);
	}

	/**
	 * Установка карточек для выдвигания
	 *
	 * @param cards колода карт
	 */
	public final void setCards(final GameMenu cards) {
		scrollAnimation = new Tween(cards);
		// добавляем обработчик нажатий на заголовок, управляющий анимацией
		this.getTitleBar().addHandler(new SlideHandler(this, cards));
	}

	protected final void fillBackground(final Graphics g, final int x, final int y, final int w, final int h) {
		final Image gear = GameImages.getMenuImage();
		g.setColor(0xE2FAFC);
		// Paints the body above the gear strip, then the strip right of the gear image; the
		// title-bar band at the bottom is left unpainted.
		g.fillRect(0, 0, getWidth2(), getHeight2() - getTitleBar().getHeight2() - gear.getHeight());
		g.fillRect(
			gear.getWidth(), getHeight2() - getTitleBar().getHeight2() - gear.getHeight(),
			getWidth2() - gear.getWidth(), gear.getHeight());
		g.drawImage(gear, 0, getHeight2() - getTitleBar().getHeight2() - gear.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.setColor(0x787878);
		// The bottom grey line stops short of the title bar's width.
		g.drawLine(
			gear.getWidth(), getHeight2() - getTitleBar().getHeight2() - 1,
			getWidth2() - getTitleBar().getWidth2() - 2, getHeight2() - getTitleBar().getHeight2() - 1);
		g.drawLine(0, 0, 0, getHeight2() - getTitleBar().getHeight2() - gear.getHeight());
	}

	/**
	 * Скролинг страниц в таблице результатов
	 *
	 * @param screen экран результатов
	 * @param direction выбранное стрелками направление
	 */
	static void scrollColumns(final ResultsScreen screen, final Dropdown direction) {
		final ResultsScreen controller = screen;
		final ListView columnContents = controller.columns[0].getLogList();
		final ListView rowContents = controller.columns[1].getLogList();
		// The flipped (up) arrow moves one row back, the other one row forward.
		int offset = columnContents.getTopIndex() + (direction.isFlipped() ? -1 : 1);
		// Counts the rows that fit: a 200-pixel list with 20-pixel rows shows 10.
		final int rowHeight = columnContents.getHeight2() / columnContents.getRowHeight();
		ListView bigger = (columnContents.getItemCount() > rowContents.getItemCount()) ? columnContents : rowContents;
		// With 14 items and 10 visible rows the top index can reach 4; with 10 or fewer, scrolling
		// stays at 0.
		final int maxOffset = (bigger.getItemCount() > rowHeight) ? bigger.getItemCount() - rowHeight : 0;
		if (offset < 0) {
			offset = 0;
		}
		if (offset > maxOffset) {
			offset = maxOffset;
		}
		// Both lists get the same top index, so the rows of the two players stay level.
		columnContents.setTopIndex(offset);
		rowContents.setTopIndex(offset);
	}

	static Tween getScrollAnimation(ResultsScreen screen) {
		return screen.scrollAnimation;
	}

	static void clampScroll(ResultsScreen screen) {
		final ResultsScreen controller = screen;
		final ListView columnContents = controller.columns[0].getLogList();
		final ListView rowContents = controller.columns[1].getLogList();
		final int rowHeight = columnContents.getHeight2() / columnContents.getRowHeight();
		ListView bigger = (columnContents.getItemCount() > rowContents.getItemCount()) ? columnContents : rowContents;
		final int maxOffset = (bigger.getItemCount() > rowHeight) ? bigger.getItemCount() - rowHeight : 0;
		// Scrolls both lists to the end, so 14 items with 10 visible put the top at 4.
		columnContents.setTopIndex(maxOffset);
		rowContents.setTopIndex(maxOffset);
	}
}
