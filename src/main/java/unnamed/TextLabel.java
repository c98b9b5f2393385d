/*
 * Single-line label that draws its text in the text colour over a black background.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextLabel extends FontWidget {
    private String text = "";

    public TextLabel(Component parent) {
        super(parent);
        this.setBackgroundColor(0);
    }

    public TextLabel(Component parent, String text) {
        this(parent);
        this.text = text;
        this.fitToText();
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        // Null becomes the empty string, so drawing and sizing never see null. The size stays as
        // it was, so call fitToText to match the new text.
        this.text = text == null ? "" : text;
        this.repaint();
    }

    public final void fitToText() {
        // Width is the font's width of the current text, and height is one font line.
        this.setSize(this.getFont().stringWidth(this.text), this.getFont().getHeight());
    }

    protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
        super.fillBackground(graphics, x, y, width, height);
        graphics.setColor(this.getTextColor());
        // Drawn at the top-left in the text colour.
        graphics.drawString(this.text, 0, 0, 0);
    }
}
