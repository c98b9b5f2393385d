/*
 * A label that draws its text centred on a white round rectangle with a black outline and 20-pixel
 * corner arcs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RoundLabel extends FontWidget {
    private String text;

    public RoundLabel(Component parent) {
        super(parent);
        this.setBackgroundColor(0);
        // Opaque black text.
        this.setTextColor(-16777216);
    }

    public final void setText(String value) {
        // toCharArray gives a copy, so the caller's string is unchanged. A null value throws
        // NullPointerException.
        char[] chars = value.toCharArray();
        // every character is shifted up by 32 before it is shown
        for(int i = chars.length - 1; i >= 0; --i) {
            chars[i] += 32;
        }

        this.text = new String(chars);
        this.repaint();
    }

    protected final void fillBackground(Graphics graphics, int x, int y, int width, int height) {
        super.fillBackground(graphics, x, y, width, height);
        graphics.setColor(16777215);
        // Width and height are reduced by 1 so the outline's right and bottom edges stay inside
        // the component.
        graphics.fillRoundRect(0, 0, this.getWidth2() - 1, this.getHeight2() - 1, 20, 20);
        graphics.setColor(0);
        graphics.drawRoundRect(0, 0, this.getWidth2() - 1, this.getHeight2() - 1, 20, 20);
        // Until setText is first called the text is null, and only the frame is drawn.
        if (this.text != null && this.text.length() != 0) {
            int textWidth = this.getFont().stringWidth(this.text);
            graphics.setColor(this.getTextColor());
            graphics.drawString(this.text, (this.getWidth2() - textWidth) / 2, (this.getHeight2() - this.getFont().getHeight()) / 2, 0);
        }

    }
}
