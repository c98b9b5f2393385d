package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Multi-line text that wraps to its width, draws from scrollOffset downward and can draw a border.
 */
public final class TextArea extends FontWidget {
	/**
	 * Текст
	 */
	private String text;
	/**
	 * Строки с учётом переноса
	 */
	private Vector lines;
	/**
	 * Цвет контура или отсутствие
	 */
	private int borderColor;
	private int scrollOffset;

	public TextArea(final Component parent) {
		super(parent);
		text = "";
		lines = new Vector();
		// A border colour of 0 means no border; this nonzero default draws a black border until
		// clearBorder is called.
		borderColor = 0xFF000000;
		scrollOffset = 0;
	}

	/**
	 * Получить текст
	 *
	 * @return текст
	 */
	public final String getText() {
		return text;
	}

	/**
	 * Указать требуемую ширину и получить фактическую ширину текста
	 *
	 * @param font шрифт
	 * @param width требуемая ширина
	 * @return фактическая ширина
	 */
	private int wrapLines(final Font font, final int width) {
		lines.removeAllElements();
		int linebreak = -1;
		/* разбиение абзацев */
		Vector plines = new Vector();
		int start = 0;
		// Split into paragraphs on '\n'; text ending in '\n' yields a trailing empty paragraph,
		// which becomes an empty line.
		while ((linebreak = text.indexOf('\n', linebreak + 1)) != -1) {
			plines.addElement(text.substring(start, linebreak));
			start = linebreak + 1;
		}
		plines.addElement(text.substring(start));
		int mwidth = 0;
		int swidth;
		/* разбиение строк внутри абзацев */
		for (int i = 0; i < plines.size(); i++) {
			swidth = wrapLine((String) plines.elementAt(i), font, width);
			if (swidth > mwidth) {
				mwidth = swidth;
			}
		}
		return mwidth;
	}

	/**
	 * Получить размеры в разбивке текста по строкам
	 *
	 * @param string текст
	 * @param font шрифт
	 * @param width ширина текстового поля
	 * @return наибольшая ширина полученных строк
	 */
	private int wrapLine(final String string, final Font font, final int width) {
		// With a width of zero or less nothing is added, so the paragraph has no lines.
		if (width <= 0) {
			return 0;
		}
		if (string.length() == 0) {
			lines.addElement("");
			return 0;
		}
		// Starts at 4 to match the 4 px left inset used when drawing; another 4 is added for the
		// right edge in the fit test.
		int scount = 4;
		int linestart = 0;
		int lastbreak = -1;
		int mwidth = 0;
		for (int p = 0; p < string.length(); p++) {
			final char c = string.charAt(p);
			final char lc = Character.toLowerCase(c);
			// A break point is any character except Latin or Cyrillic letters, digits, ',', '_',
			// '-', '(' and ')', and also a '-' that is not last; the cut goes after it, so the
			// break character stays on the upper line.
			if ((lc < 'a' || lc > 'z') && (lc < 'а' || lc > 'я') && (lc < '0' || lc > '9') && (lc != ',') && (lc != '_') && (lc != '-') && (lc != '(') && (lc != ')') || (c == '-') && (p + 1 < string.length())) {
				lastbreak = p;
			}
			scount += font.charWidth(c);
			if ((p + 1 == string.length()) ||
				(scount + font.charWidth(string.charAt(p + 1)) + 4 >= width)) {
				scount = 4;
				if (lastbreak == -1) {
					// With no break point in the line, it is cut hard at the current character.
					lastbreak = p;
				}
				if (p + 1 == string.length()) {
					lines.addElement(string.substring(linestart, p + 1));
				} else {
					lines.addElement(string.substring(linestart, lastbreak + 1));
					linestart = lastbreak + 1;
					// The loop's increment brings p back to the new line's first character.
					p = linestart - 1;
				}
				mwidth = Math.max(mwidth, font.stringWidth((String) lines.lastElement()));
				lastbreak = -1;
			}
		}
		return mwidth;
	}

	/**
	 * Убрать контур
	 *
	 * @param color не используется
	 */
	public final void clearBorder(final int color) {
		borderColor = 0x00000000;
		repaint();
	}

	/**
	 * Установить текст
	 *
	 * @param value текст
	 */
	public final void setText(final String value) {
		text = (value == null ? "" : value);
		wrapLines(getFont(), getWidth2());
		repaint();
	}

	/**
	 * Установить шрифт
	 *
	 * @param value шрифт
	 */
	public final void setFont(final Font value) {
		// Rewrap before storing the font, since getFont() still returns the old one at this point.
		wrapLines(value, getWidth2());
		super.setFont(value);
	}

	/**
	 * Указать размеры
	 *
	 * @param width ширина
	 * @param height высота
	 */
	public final void setSize(final int width, final int height) {
		super.setSize(width, height);
		wrapLines(getFont(), getWidth2());
	}

	public final void fitToContent(final int width) {
		// Width is the widest line plus 8 (4 px each side); height is one font height per line,
		// e.g. 3 lines of 16 px with a widest line of 120 give 128×48.
		super.setSize(wrapLines(getFont(), width) + 8, lines.size() * getFont().getHeight());
	}

	public final int getScrollOffset() {
		return scrollOffset;
	}

	public final void setScrollOffset(int value) {
		scrollOffset = value;
		repaint();
	}

	/**
	 * Получить количество строк
	 *
	 * @return количество строк
	 */
	public final int getLineCount() {
		return lines.size();
	}

	protected final void fillBackground(final Graphics g, final int x, final int y, final int w, final int h) {
		super.fillBackground(g, x, y, w, h);
		g.setColor(getTextColor());
		// Lines before scrollOffset are skipped; the value is not clamped here, so callers keep it
		// within getLineCount().
		for (int i = scrollOffset; i < lines.size(); i++) {
			g.drawString((String) lines.elementAt(i), 4, (i - scrollOffset) * getFont().getHeight(), Graphics.LEFT | Graphics.TOP);
		}
		if (borderColor != 0x00000000) {
			g.setColor(borderColor);
			g.drawRect(0, 0, getWidth2() - 1, getHeight2() - 1);
		}
	}
}
