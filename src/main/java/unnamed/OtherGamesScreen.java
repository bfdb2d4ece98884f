/*
 * Acts on its first tick: it reads the info URL from the MIDlet descriptor, asks the phone to open
 * it, and switches back to the main menu whether or not that worked.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

import Core.GMain;

/**
 * "Other games": hands the page the MIDlet descriptor names (MIDlet-Info-URL) to the phone, then
 * goes back to the main menu.
 */
public final class OtherGamesScreen extends GameScreen {

    public final void tick() {
        String url = GMain.instance.getAppProperty("MIDlet-Info-URL");
        System.out.println("Other games: " + url);
        try {
            // With no URL in the descriptor, nothing is requested.
            if (url != null) {
                GMain.instance.platformRequest(url);
            }
        } catch (ConnectionNotFoundException e) {
            // A refused request is only logged.
            System.out.println("Other games: " + e.toString());
        }
        switchScreen(SCREEN_TYPE_MAIN_MENU);
    }

    /**
     * Only clears the screen to black.
     */
    public final void render(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
    }
}
