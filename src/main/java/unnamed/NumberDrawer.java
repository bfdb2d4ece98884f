/*
 * Draws an integer as text in the medium game font with an lcdui anchor, in whatever colour is
 * already set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class NumberDrawer {

    /**
     * Draws n in the game's font and the current colour; anchor is an lcdui anchor.
     */
    public static void drawNumber(Graphics g, int n, int x, int y, int anchor) {
        g.setFont(Config.instance.font.font);
        g.drawString(String.valueOf(n), x, y, anchor);
    }
}
