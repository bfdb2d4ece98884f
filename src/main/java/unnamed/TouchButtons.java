/*
 * Keeps one static list of rectangular touch buttons that screens fill, hit-test and draw icons
 * on. Screens register buttons with addButton or addTouchButton, and hitTest maps a pointer
 * position to a button id in the order the buttons were added. drawButtonIcon finds a button by id
 * and places an image according to its alignment. clearButtons empties the list so a screen can
 * register a fresh set.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TouchButtons {

    private static final class Button {

        public int id;
        public int x;
        public int y;
        public int width;
        public int height;
        public int alignment;

        Button(int id, int x, int y, int width, int height) {
            this.id = id;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            // addButton keeps alignment -1, the top-left draw in drawButtonIcon; addTouchButton
            // sets the one its caller asks for.
            this.alignment = -1;
        }
    }
    public static int hitId = -1;
    public static int activeId = -1;
    public static boolean touchEnabled = false;
    public static int touchMode = 0;
    public static int lastX;
    public static int lastY;
    private static Vector buttons = new Vector();

    public static void releaseButtons() {
        if (TouchButtons.buttons != null) {
            TouchButtons.buttons = null;
        }
    }

    public static void addButton(int id, int x, int y, int width, int height) {
        TouchButtons.buttons.addElement(new Button(id, x, y, width, height));
    }

    /**
     * Edges count as inside: a button at x 10 with width 70 contains x 80. The first button added
     * wins where two overlap, and -1 means no hit.
     */
    public static int hitTest(int x, int y) {
        int i = 0;
        while (i < TouchButtons.buttons.size()) {
            Button button = (Button) TouchButtons.buttons.elementAt(i);
            if (x >= button.x && x <= button.x + button.width 
                    && y >= button.y && y <= button.y + button.height) {
                return button.id;
            }
            i++;
        }
        return -1;
    }

    public static void clearButtons() {
        TouchButtons.buttons.removeAllElements();
        System.gc();
    }

    /**
     * Alignment chooses how drawButtonIcon places the icon: 0 at the left, 1 at the right, 2
     * centred.
     */
    public static void addTouchButton(int id, int x, int y, int width, int height, int alignment) {
        Button button = new Button(id, x, y, width, height);
        button.alignment = alignment;
        TouchButtons.buttons.addElement(button);
    }

    /**
     * Only the first button with a matching id is drawn, and a null image draws nothing. Alignment
     * 0 draws 2 px in from the left edge and 1 draws 2 px in from the right, both centred
     * vertically. Alignment 2 centres the image on button.x rather than on the button's middle.
     * Any other value puts its top-left at the button's corner.
     */
    public static void drawButtonIcon(Graphics g, int id, Image image) {
        int i = 0;
        while (i < TouchButtons.buttons.size()) {
            Button button = (Button) TouchButtons.buttons.elementAt(i);
            if (button != null && button.id == id && image != null) {
                if (button.alignment == 0) {
                    g.drawImage(image, button.x + 2, button.y + button.height / 2, Graphics.LEFT | Graphics.VCENTER);
                    return;
                }
                if (button.alignment == 1) {
                    g.drawImage(image, button.x + button.width - 2, button.y + button.height / 2, Graphics.RIGHT | Graphics.VCENTER);
                    return;
                }
                if (button.alignment == 2) {
                    g.drawImage(image, button.x, button.y + button.height / 2, Graphics.HCENTER | Graphics.VCENTER);
                    return;
                }
                g.drawImage(image, button.x, button.y, 0);
                return;
            }
            i++;
        }
    }
}
