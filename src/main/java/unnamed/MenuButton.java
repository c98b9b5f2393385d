/*
 * A button whose frame, fill and caption are all drawn by StatusRelay.paintButton.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Кнопка, рисуемая через {@link StatusRelay#paintButton(RoundButton, Graphics)}
 */
public final class MenuButton extends RoundButton {

    public MenuButton(Component parent) {
        super(parent);
    }

    protected final void fillBackground(Graphics g, int x, int y, int width, int height) {
        // The font is set on g first, because paintButton measures and draws the caption with g's
        // font.
        g.setFont(getFont());
        StatusRelay.paintButton(this, g);
    }
}
