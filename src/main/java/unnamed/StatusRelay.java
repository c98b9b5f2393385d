/*
 * Has two separate roles. An instance built with a ChatDialog forwards each incoming message to
 * every listener in that dialog's listeners Vector. The static paintButton draws a RoundButton
 * from image tiles and solid fills, choosing one of four image pairs and colour sets from the
 * button's enabled, flipped and pressed state.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import zenrotro.GameImages;

public class StatusRelay implements MessageListener {
    
    private ChatDialog host;
    
    StatusRelay(ChatDialog host) {
        this.host = host;
    }

    /**
     * @inheritDoc
     */
    public final void onMessage(String message) {
        for (int i = 0; i < host.listeners.size(); i++) {
            ((MessageListener) host.listeners.elementAt(i)).onMessage(message);
        }
    }

    /**
     * Leaves host null; onMessage dereferences host, so it needs the other constructor.
     */
    public StatusRelay() {
    }

    /**
     * Draws at origin 0, 0 with the button's own width and height, so g must already be translated
     * to the button.
     */
    public static void paintButton(RoundButton button, Graphics g) {
        Image fill;
        Image cap;
        int borderColor;
        int fillColor;
        int textColor;
        // True only for a LockableView whose isFlipped returns true. It is checked before the
        // pressed state, so it takes priority.
        boolean enabled = button instanceof LockableView && ((LockableView) button).isFlipped();
        if (button.isEnabled()) {
            if (enabled) {
                fill = GameImages.getMuteImage();
                cap = GameImages.getPlayImage();
                borderColor = 0xff2e416c;
                fillColor = 0xff4e8e4a;
                textColor = 0xffffffff;
            } else if (button.isPressed()) {
                fill = GameImages.getStopImage();
                cap = GameImages.getPauseImage();
                borderColor = 0xff2e416c;
                fillColor = 0xff627aba;
                textColor = 0xffffffff;
            } else {
                fill = GameImages.getTimerImage();
                cap = GameImages.getScoreImage();
                borderColor = 0xff2e416c;
                fillColor = 0xff627aba;
                textColor = 0xffffffff;
            }
        } else {
            // A disabled button gets this style whatever its flipped or pressed state.
            fill = GameImages.getVibroImage();
            cap = GameImages.getSoundImage();
            borderColor = 0xff242424;
            fillColor = 0xff626262;
            textColor = 0xff303030;
        }

        // The timer image's height sets, for every style, the height of the top and bottom strips
        // and the width of the corner caps. For a 200 x 40 button with size 8, the middle fill
        // covers y 8 to 32.
        final int size = GameImages.getTimerImage().getHeight();

        g.setColor(fillColor);
        g.fillRect(0, size, button.getWidth2(), button.getHeight2() - (size << 1));
        g.setColor(borderColor);
        // The side edges run from y = size to height - size, between the caps.
        g.drawLine(0, size, 0, button.getHeight2() - size);
        g.drawLine(button.getWidth2() - 1, size, button.getWidth2() - 1, button.getHeight2() - size);
        // Tiles the fill image across the top and bottom between the caps and clips the last tile.
        // With width 200, size 8 and a 50-wide tile, tiles start at x 8, 58, 108 and 158, and the
        // last is cut to 34 so it ends at 192.
        for (int i = size; i < button.getWidth2() - size; i += fill.getWidth()) {
            int width = button.getWidth2() - size - i;
            // The top strip is drawn flipped vertically; the bottom strip is drawn as is.
            g.drawRegion(fill, 0, 0, Math.min(width, fill.getWidth()), fill.getHeight(), Sprite.TRANS_MIRROR_ROT180, i, 0, 0);
            g.drawRegion(fill, 0, 0, Math.min(width, fill.getWidth()), fill.getHeight(), Sprite.TRANS_NONE, i, button.getHeight2() - size, 0);
        }
        // One cap image serves all four corners: flipped vertically at top-left, as is at
        // bottom-left, rotated 180 at top-right and mirrored at bottom-right.
        g.drawRegion(cap, 0, 0, cap.getWidth(), cap.getHeight(), Sprite.TRANS_MIRROR_ROT180, 0, 0, 0);
        g.drawRegion(cap, 0, 0, cap.getWidth(), cap.getHeight(), Sprite.TRANS_NONE, 0, button.getHeight2() - size, 0);
        g.drawRegion(cap, 0, 0, cap.getWidth(), cap.getHeight(), Sprite.TRANS_ROT180, button.getWidth2() - size, 0, 0);
        g.drawRegion(cap, 0, 0, cap.getWidth(), cap.getHeight(), Sprite.TRANS_MIRROR, button.getWidth2() - size, button.getHeight2() - size, 0);
        g.setColor(button.getTextColor());
        // A null or empty caption draws no text.
        if (button.getCaption() != null && button.getCaption().length() != 0) {
            int width = g.getFont().stringWidth(button.getCaption());
            if (button.isEnabled()) {
                // тень под текстом
                g.setColor(0x000000);
                // The shadow sits 1 pixel down-right, or up-left while pressed. For a 200-wide
                // button and 80-wide text, the caption is at x 60 and the shadow at 61 or 59.
                // Anchor 0 counts as TOP | LEFT, so both are centred using the font height.
                g.drawString(button.getCaption()
                        , (button.getWidth2() - width) / 2 + (button.isPressed() ? -1 : 1)
                        , (button.getHeight2() - g.getFont().getHeight()) / 2 + (button.isPressed() ? -1 : 1)
                        , 0);
            }
            g.setColor(textColor);
            g.drawString(button.getCaption()
                    , (button.getWidth2() - width) / 2
                    , (button.getHeight2() - g.getFont().getHeight()) / 2
                    , 0);
        }

    }
}
