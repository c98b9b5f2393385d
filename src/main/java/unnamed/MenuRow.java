package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import zenrotro.GameImages;

/**
 * Row that opens or closes its parent panel when tapped; drawn as a letter tile followed by
 * empty-cell tiles across the full width.
 */
public final class MenuRow extends FontWidget {
	/** Ряд перевёрнут */
	private boolean upsideDown;
	/** Текст */
	private String label;
	/** Родительское меню */
	private final SlidePanel owner;

	/**
	 * Перевернуть ряд по вертикали
	 *
	 * @param upsideDown перевёрнут?
	 */
	public final void setUpsideDown(final boolean upsideDown) {
		this.upsideDown = upsideDown;
	}

	/**
	 * Установить текст меню
	 *
	 * @param text текст
	 */
	public final void setLabel(final String text) {
		this.label = text;
	}

	/**
	 * Конструктор
	 *
	 * @param parent родительское меню
	 */
	public MenuRow(final SlidePanel parent) {
		super(parent);
		owner = parent;
		upsideDown = false;
		setTextColor(0x000000);
		setBackgroundColor(0x000000);
	}

	protected final void notifyHandlers(final Event event) {
		super.notifyHandlers(event);
		switch (event.getType()) {
			// Event type 1 flips the owner panel between open and closed; other types only reach
			// the base handlers.
			case Event.EVENT_PRESS:
				if (SlidePanel.isPanelOpen(owner)) {
					owner.closePanel();
				} else {
					owner.openPanel();
				}
				break;
		}
		// Every event is marked consumed after the base handlers run, not only type 1.
		event.setConsumed(true);
	}

	protected final void fillBackground(final Graphics g, final int x, final int y, final int w, final int h) {
		super.fillBackground(g, x, y, w, h);
		final Image menuLabel = GameImages.getLetterImage();
		// An upside-down row is drawn with the mirrored, 180° rotated transform (a vertical flip).
		g.drawRegion(
			menuLabel,
			0, 0,
			menuLabel.getWidth(), menuLabel.getHeight(),
			upsideDown ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_NONE,
			0, 0, 0);
		final Image menuCells = GameImages.getEmptyCellImage();
		// Cell tiles start right after the label image and repeat until the row width is reached;
		// the last tile may be clipped.
		for (int xx = menuLabel.getWidth(); xx < getWidth2(); xx += menuCells.getWidth()) {
			g.drawRegion(
				menuCells,
				0, 0,
				menuCells.getWidth(), menuCells.getHeight(),
				upsideDown ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_NONE,
				xx, 0, 0);
		}
		g.setColor(getTextColor());
		// Text starts 10 px past the label image and is centred vertically, drawn in the text
		// colour.
		g.drawString(label, menuLabel.getWidth() + 10, (getHeight2() - getFont().getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
	}
}
