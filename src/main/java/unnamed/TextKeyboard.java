/*
 * Draws a touch keyboard panel that switches between four layouts: letters (mode 0), symbols (1),
 * multi-tap digits (2) and plain digits (3). setup sizes the cells from the given area, and
 * rebuild prerenders every key and the soft-key bar into an offscreen buffer. paint copies that
 * buffer at the origin plus a slide offset, then overlays the pressed key as an enlarged bubble.
 * pointerPressed records a cell or soft key, and pointerReleased turns it into a character code
 * for Config.inputHandler or into a layout or case change mirrored to Keyboard.instance. setup
 * must run before paint or pointer input, since keys and the buffer start out null.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TextKeyboard {

    /**
     * Each construction overwrites it, so it refers to the latest keyboard created.
     */
    public static TextKeyboard instance = null;
    private int cellWidth = 21;
    private int cellHeight = 25;
    /**
     * rebuild changes the layout arrays in place (case and bottom-row labels), so those changes
     * last across mode switches. Every row of a layout must have the same length, because column
     * counts are taken from row 0.
     */
    private final String[][] alphaLayout = {{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"}, {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"}, {"a", "s", "d", "f", "g", "h", "j", "k", "l", "<"}, {"!*", "z", "x", "c", "v", "b", "n", "m", " ", ""}};
    private final String[][] multiTapLayout = {{"1", "2.abc", "3.def", ">>"}, {"4.ghi", "5.jkl", "6.mno", "<<"}, {"7.pqrs", "8.tuv", "9.wxyz", "C"}, {"*", "0", "123", ""}};
    private final String[][] numericLayout = {{"1", "2", "3", ">>"}, {"4", "5", "6", "<<"}, {"7", "8", "9", "C"}, {"*", "0", "abc", ""}};
    private final String[][] symbolLayout = {{"!", "?", "_", "/", "&", "%", "(", ")", "-", "+"}, {"$", ".", ",", "", "", "", "", ";", ":", "="}, {"@", "", "", "", "", "", "", "", "", "<"}, {"Ab", "", "", "", "", "", "", "", "", ""}};
    /**
     * Chooses the layout in rebuild: 0 letters, 1 symbols, 2 multi-tap, 3 numeric. keyCode raises
     * it to 4 for a moment while cycling.
     */
    private byte mode = 0;
    private boolean upperCase = false;
    private boolean visible = false;
    private String[][] keys;
    private int originX = 0;
    private int originY = 43;
    public int width;
    public int height;
    public int panelWidth;
    public int panelHeight;
    /**
     * -1 in either means no grid key is held, and paint highlights a key only when both are set.
     */
    private int selectedColumn = -1;
    private int selectedRow = -1;
    private Image buffer = null;
    private Graphics graphics = null;
    private String[] softKeyLabels = new String[3];
    private Image[] softKeyIcons = new Image[3];
    private Callback leftCommand = null;
    private Callback rightCommand = null;
    /**
     * 0, 1 or 2 for the left, middle or right soft key while one is held, -1 otherwise.
     */
    private int softKeySelected = -1;
    /**
     * Added to originY when painting: a positive value pushes the panel down, and 0 is its resting
     * place.
     */
    private int scrollOffset = 0;
    private int scrollTarget = 0;
    private boolean scrollUp = true;
    private boolean scrolling = false;
    public int[][] colorTable;
    public int normalColorIndex = 0;
    /**
     * Rows of colorTable used for idle keys and for the pressed key or soft key.
     */
    public int selectedColorIndex = 2;

    public TextKeyboard() {
        // Each row: a key frame's highlight, fill and border colours, then its text colour.
        this.colorTable = new int[][] {
            {14145495, 12829635, 13553358, 0},
            {10542066, 5618661, 3057109, 0},
            {10857471, 6055423, 3555561, 0},
            {15183348, 13855977, 12073939, 0},
            {16769186, 16765835, 16762482, 0},
            {10547916, 5629347, 2603638, 0},
            {13959124, 11730610, 52224, 0}
        };
        instance = this;
    }

    public final void setup(int x, int y, int areaWidth, int areaHeight, byte newMode) {
        // A size of -1 means the full screen.
        this.width = areaWidth == -1 ? Config.screenWidth : areaWidth;
        this.height = areaHeight == -1 ? Config.screenHeight : areaHeight;
        
        // The old image is dropped and collected before the new one is created, so the two need
        // not be held at once.
        if(this.buffer != null) {
            this.buffer = null;
            System.gc();
        }
        
        // The buffer is one pixel larger than the area each way, and rebuild's cell sizing keeps
        // the panel inside it.
        this.buffer = Image.createImage(this.width + 1, this.height + 1);
        this.graphics = this.buffer.getGraphics();
        // A negative mode keeps the current layout.
        if(newMode > -1) {
            this.mode = newMode;
        }

        // Has to come before the origin is placed, because the origin uses panelWidth and
        // panelHeight. A screen 240 wide and a panel 231 wide give (240 - 231) >> 1 = 4 for x = -1
        // and 0 for x = -9.
        this.rebuild();
        // -1 centres / bottom-aligns, values below -1 are offsets from the right / bottom edge
        this.originX = x == -1 ? Config.screenWidth - this.panelWidth >> 1 : ( x < -1 ? Config.screenWidth - this.panelWidth + x : x);
        this.originY = y == -1 ? Config.screenHeight - this.panelHeight : ( y < -1 ? Config.screenHeight - this.panelHeight + y : y );
    }

    public final void setCommands(Callback left, Callback right) {
        this.leftCommand = left;
        this.rightCommand = right;
        // rightCommand decides the bar's look: three soft keys when it is set, one plain frame
        // when it is null. pointerPressed also treats the bottom strip as soft keys only when it
        // is set.
        this.drawBar();
    }

    public final void setLabels(String left, String center, String right) {
        this.softKeyLabels[0] = left;
        this.softKeyLabels[1] = center;
        this.softKeyLabels[2] = right;
        // A label is drawn only for a soft key that has no icon.
        this.drawBar();
    }

    public final void show(int x, int y, boolean animate) {
        // Without touch input, show changes nothing.
        if(!TouchButtons.touchEnabled) return;
        this.visible = true;
        this.originX = x == -1 ? Config.screenWidth - this.panelWidth >> 1 : ( x < -1 ? Config.screenWidth - this.panelWidth + x : x);
        this.originY = y == -1 ? Config.screenHeight - this.panelHeight : ( y < -1 ? Config.screenHeight - this.panelHeight + y : y);
        if(animate) {
            this.scrollUp = true;
            this.scrolling = animate;
            // The slide starts with the panel's top at the bottom edge of the screen, and scroll
            // halves the offset each paint. With screen height 320 and originY 100, the offset
            // runs 220, 109, 54, 26, 12, 5, 2, 0.
            this.scrollOffset = Config.screenHeight - this.originY;
        } else {
            // A show without animation ends any slide, so the panel stands at originY.
            this.scrolling = false;
            this.scrollOffset = 0;
        }

    }

    public final boolean isVisible() {
        // Once a slide has run, the direction gives the answer, so a panel still sliding out
        // already counts as hidden.
        return this.scrolling?this.scrollUp:this.visible;
    }

    public final void hide() {
        // After an animated show, scrolling stays true until a show without animation, so a hide
        // in between slides out and clears visible only when the slide ends.
        if(this.scrolling) {
            this.scrollUp = false;
            this.scrollTarget = Config.screenHeight - this.originY;
        } else {
            this.visible = false;
        }

    }

    // Slides the panel in or out, halving the remaining distance each frame
    private void scroll() {
        if(this.scrolling) {
            if(this.scrollUp) {
                if(this.scrollOffset > 0) {
                    // Adding 2 before halving makes each step at least 1 and never larger than the
                    // offset, so the offset lands exactly on 0.
                    this.scrollOffset -= this.scrollOffset + 2 >> 1;
                    return;
                }
            } else {
                if(this.scrollOffset < this.scrollTarget) {
                    // The same rounding moves the offset towards scrollTarget, and the panel is
                    // marked invisible only once its top has reached the bottom edge of the
                    // screen.
                    this.scrollOffset += this.scrollTarget - this.scrollOffset + 2 >> 1;
                    return;
                }

                this.visible = false;
            }
        }

    }

    public final void paint(Graphics g) {
        if(!this.visible) return;
        // Takes one slide step per paint, so the slide speed follows the paint rate.
        this.scroll();
        if(this.buffer != null) {
            // Copies only panelWidth by panelHeight pixels from the buffer's top-left corner.
            g.drawRegion(this.buffer, 0, 0, this.panelWidth, this.panelHeight, 0, this.originX, this.originY + this.scrollOffset, 0);
        }

        if(TouchButtons.touchEnabled) {
            // A held grid key wins over a held soft key, and either is drawn straight onto g
            // rather than into the buffer.
            if(this.selectedColumn != -1 && this.selectedRow != -1) {
                this.drawKey(g, this.selectedRow, this.selectedColumn, this.originX, this.originY, true);
            } else if(this.softKeySelected != -1) {
                this.drawSoftKey(g, this.softKeySelected, this.originX, this.originY, true);
            }
        }

    }

    public final boolean pointerPressed(int x, int y) {
        // The old selection is cleared first, so a press outside the panel or on a gap leaves
        // nothing highlighted.
        this.selectedRow = -1;
        this.selectedColumn = -1;
        this.softKeySelected = -1;
        if(this.isOutside(x, y)) {
            // false lets the caller hand an outside press elsewhere. Any press inside returns
            // true, even one that lands on a gap.
            return false;
        } else {
            // The strip below four cell rows, the row count of every layout, belongs to the soft
            // keys. It splits into the first quarter, the next half and the rest: a panel 241 wide
            // maps offsets below 60 to key 0, below 180 to key 1, and anything further to key 2.
            if(this.rightCommand != null && y > this.originY + (this.cellHeight + 3) * 4) {
                int softKey;
                if(x < this.originX + (this.panelWidth >> 2)) {
                    softKey = 0;
                } else if(x < this.originX + (this.panelWidth >> 2) + (this.panelWidth >> 1)) {
                    softKey = 1;
                } else {
                    softKey = 2;
                }

                this.softKeySelected = softKey;
            } else {
                int column = 0;
                int row = 0;
                column = (x - this.originX) / (this.cellWidth + 3);
                // A remainder past cellWidth falls in the 3-pixel gutter between keys. With
                // cellWidth 21, an offset of 47 gives column 1 and a remainder of 23, so nothing
                // is selected.
                if(x - this.originX - column * (this.cellWidth + 3) > this.cellWidth) {
                    return true;
                }

                row = (y - this.originY) / (this.cellHeight + 3);
                if(y - this.originY - row * (this.cellHeight + 3) > this.cellHeight) {
                    return true;
                }

                // Guards the right and bottom edges. Without a right command, a press on the bar
                // strip gives row 4 and selects nothing.
                if(column >= 0 && column < this.keys[0].length && row >= 0 && row < this.keys.length) {
                    this.selectedColumn = column;
                    this.selectedRow = row;
                }
            }

            return true;
        }
    }

    /**
     * Points on the edges count as inside.
     */
    private boolean isOutside(int x, int y) {
        return x < this.originX || x > this.originX + this.panelWidth || y < this.originY || y > this.originY + this.panelHeight;
    }

    public final void pointerReleased() {
        int code = -43;
        if(this.selectedColumn != -1 && this.selectedRow != -1) {
            // -43 marks a key that keyCode handled itself, such as a layout or case change, so
            // nothing is sent.
            if((code = this.keyCode(this.selectedRow, this.selectedColumn)) != -43) {
                boolean previousShift = Keyboard.instance.shift;
                // The letter and symbol layouts send with shift set and the digit layouts without,
                // and the previous shift value is put back right after.
                Keyboard.instance.shift = 2 > this.mode;
                Config.inputHandler.sendKey(code);
                Keyboard.instance.shift = previousShift;
            }
        } else if(this.softKeySelected != -1) {
            if(this.softKeySelected == 0) {
                this.leftCommand.execute();
            } else if(this.softKeySelected == 1) {
                // The middle soft key sends 32, the same code as the space cell of the letter
                // layout.
                Config.inputHandler.sendKey(32);
            } else {
                this.rightCommand.execute();
            }
        }

        // Clearing the selection ends the highlight on the next paint.
        this.selectedRow = -1;
        this.selectedColumn = -1;
        this.softKeySelected = -1;
    }

    private void rebuild() {
        // A mode outside 0 to 3 keeps the previous layout.
        if(this.mode == 0) {
            this.keys = this.alphaLayout;
        } else if(this.mode == 1) {
            this.keys = this.symbolLayout;
        } else if(this.mode == 2) {
            this.keys = this.multiTapLayout;
        } else if(this.mode == 3) {
            this.keys = this.numericLayout;
        }

        // One column is reserved for the soft-key bar's row height. Width 240 with 10 columns
        // gives (240 - 33) / 10 = 20, bumped to 21 in modes 0 and 1, so the panel is 10*21 + 30 +
        // 1 = 241. The bump is taken only while the panel stays within the buffer, one pixel wider
        // than the area: width 176 keeps cells 14 wide and a panel 171 wide. Height 320 gives
        // cells 60 high and a panel 316 high.
        this.cellWidth = (this.width - 3 * (1 + this.keys[0].length)) / this.keys[0].length;
        this.cellHeight = (this.height - 3 * (1 + this.keys.length + 1)) / (this.keys.length + 1);
        if(this.mode <= 1 && this.keys[0].length * (this.cellWidth + 4) <= this.width) {
            ++this.cellWidth;
        }

        this.panelWidth = this.keys[0].length * this.cellWidth + 3 * this.keys[0].length + 1;
        this.panelHeight = (this.keys.length + 1) * this.cellHeight + 3 * (this.keys.length + 1) + 1;
        // In the letter and multi-tap layouts, the last cell shows the case it switches to: "AB"
        // while in lower case, "ab" while in upper case.
        if(this.mode != 1 && this.mode != 3) {
            this.keys[this.keys.length - 1][this.keys[0].length - 1] = this.upperCase?"ab":"AB";
        }

        // In multi-tap, the cell to its left reads "123" and leads to numeric; in numeric it reads
        // "Abc" and leads back to multi-tap.
        if(this.mode >= 2) {
            this.keys[this.keys.length - 1][this.keys[0].length - 2] = this.mode == 3?"Abc":"123";
        }

        // Before setup there is no buffer, so only the sizes and labels are updated.
        if(this.buffer == null) return;
        this.graphics.setColor(16777215);
        this.graphics.fillRect(0, 0, this.width + 1, this.height + 1);

        for(int row = 0; row < this.keys.length; ++row) {
            for(int column = 0; column < this.keys[0].length; ++column) {
                if(this.mode != 1 && this.mode != 3) {
                    // Only cells outside the last row and last column change case, so the control
                    // labels keep theirs; the result is written back into the layout array.
                    if(this.keys[row][column].length() > 0 && row != this.keys.length - 1 && column != this.keys[0].length - 1 && (this.mode != 2 || this.keys[row][column].charAt(0) != 'C')) {
                        this.keys[row][column] = this.upperCase?this.keys[row][column].toUpperCase():this.keys[row][column].toLowerCase();
                    }
                }

                this.drawKey(this.graphics, row, column, 0, 0, false);
            }
        }

        // Drawn last, because clearing the buffer wiped the bar too.
        this.drawBar();
    }

    private void drawBar() {
        if(this.graphics == null) return;
        this.graphics.setColor(16777215);
        // The bar strip is cleared first, so switching between one frame and three soft keys
        // leaves nothing of the old look behind.
        this.graphics.fillRect(0, 3 + this.keys.length * (this.cellHeight + 3) - 2, this.panelWidth, this.cellHeight + 2);
        if(this.rightCommand != null) {
            for(int index = 0; index < 3; ++index) {
                this.drawSoftKey(this.graphics, index, 0, 0, false);
            }
        } else {
            drawFrame(this.graphics, 1, 3 + this.keys.length * (this.cellHeight + 3) - 2, this.panelWidth - 3, this.cellHeight + 1, this.colorTable[this.normalColorIndex][0], this.colorTable[this.normalColorIndex][1], this.colorTable[this.normalColorIndex][2]);
        }

    }

    private void drawKey(Graphics g, int row, int column, int offsetX, int offsetY, boolean selected) {
        // Cells sit cellWidth + 3 apart after a 3-pixel margin, and their frames start 2 pixels up
        // and to the left of that point.
        int keyX = offsetX + 3 + column * (this.cellWidth + 3);
        int keyY = offsetY + 3 + row * (this.cellHeight + 3);
        int frameX;
        int frameY;
        int frameWidth;
        int frameHeight;
        if(selected) {
            // a pressed key pops up as an enlarged bubble above itself
            if(this.keys[row][column].length() != 0) {
                frameX = keyX - 3 - 2;
                frameY = keyY - this.cellHeight - 2;
                frameWidth = this.cellWidth + 6 + 1;
                frameHeight = 2 * this.cellHeight;
            } else {
                frameX = keyX - 2;
                frameY = keyY - 2;
                frameWidth = this.cellWidth + 1;
                frameHeight = this.cellHeight;
            }

            drawFrame(g, frameX, frameY, frameWidth, frameHeight + 1, this.colorTable[this.selectedColorIndex][0], this.colorTable[this.selectedColorIndex][1], this.colorTable[this.selectedColorIndex][2]);
            // The label is centred in the upper cell of the bubble, above the key itself.
            Config.inputHandler.selectedFont.drawString(g, this.keys[row][column], keyX + this.cellWidth / 2, keyY - this.cellHeight + (this.cellHeight - Config.inputHandler.normalFont.height) / 2 + 1, 2, this.colorTable[this.selectedColorIndex][3]);
        } else {
            drawFrame(g, keyX - 2, keyY - 2, this.cellWidth + 1, this.cellHeight + 1, this.colorTable[this.normalColorIndex][0], this.colorTable[this.normalColorIndex][1], this.colorTable[this.normalColorIndex][2]);
            Config.inputHandler.normalFont.drawString(g, this.keys[row][column], keyX + this.cellWidth / 2, keyY + (this.cellHeight - Config.inputHandler.normalFont.height) / 2, 2, this.colorTable[this.normalColorIndex][3]);
        }

    }

    private void drawSoftKey(Graphics g, int index, int offsetX, int offsetY, boolean selected) {
        // Soft keys 0 and 1 start at the first and second quarter, and key 2 at the last quarter
        // because key 1 is twice as wide. A panel 241 wide gives x = 3, 63 and 183.
        int keyX = offsetX + 3 + (index < 2 ? index : 3) * (this.panelWidth >> 2);
        int keyY = offsetY + 3 + this.keys.length * (this.cellHeight + 3);
        int colorIndex = selected?this.selectedColorIndex:this.normalColorIndex;
        // the middle soft key is half the panel wide, the outer ones a quarter
        int shift = index == 1?1:2;
        int keyWidth = this.panelWidth >> shift;
        drawFrame(g, keyX - 2, keyY - 2, keyWidth - 3, this.cellHeight + 1, this.colorTable[colorIndex][0], this.colorTable[colorIndex][1], this.colorTable[colorIndex][2]);
        if(this.softKeyIcons[index] != null) {
            // Anchor 3 is HCENTER | VCENTER, so the icon is centred on the key.
            g.drawImage(this.softKeyIcons[index], keyX + (keyWidth >> 1) - 2, keyY + (this.cellHeight >> 1), 3);
        } else {
            Config.inputHandler.selectedFont.drawString(g, this.softKeyLabels[index], keyX + (keyWidth >> 1) - 2, keyY + (this.cellHeight - Config.inputHandler.normalFont.height) / 2, 2, selected?255:8947848);
        }

    }

    /**
     * Fills the body, paints its upper half in the highlight colour, then draws a 1-pixel border
     * whose corners are cut off and replaced by one diagonal pixel each. w and h grow by one for
     * the border, so it covers w + 1 by h + 1 pixels: w 22 and h 26 put the left edge at x and the
     * right edge at x + 22.
     */
    private static void drawFrame(Graphics g, int x, int y, int w, int h, int highlightColor, int fillColor, int borderColor) {
        g.setColor(fillColor);
        g.fillRect(x + 2, y + 2, w - 3, h - 3);
        g.setColor(highlightColor);
        g.fillRect(x + 2, y + 2, w - 3, (h >> 1) - 2);
        g.setColor(borderColor);
        ++w;
        ++h;
        g.fillRect(x + 2, y, w - 4, 1);
        g.fillRect(x + 2, y + h - 1, w - 4, 1);
        g.fillRect(x, y + 2, 1, h - 4);
        g.fillRect(x + w - 1, y + 2, 1, h - 4);
        g.fillRect(x + 1, y + 1, 1, 1);
        g.fillRect(x + 1, y + h - 2, 1, 1);
        g.fillRect(x + w - 2, y + 1, 1, 1);
        g.fillRect(x + w - 2, y + h - 2, 1, 1);
    }

    public final boolean setCaseMode(int caseMode) {
        // Case mode 2 asks for digits: it moves multi-tap to numeric and does nothing in other
        // layouts. Modes 0 and 1 set lower or upper case and turn numeric back into multi-tap. The
        // method returns true only when it rebuilt; in the symbol layout the case is stored for
        // later but nothing is redrawn.
        if(caseMode == 2) {
            if(this.mode == 2) {
                this.mode = 3;
                this.rebuild();
                return true;
            }
        } else {
            if(this.mode == 3) {
                this.mode = 2;
            }

            this.upperCase = caseMode == 1;
            if(this.mode != 1) {
                this.rebuild();
                return true;
            }
        }

        return false;
    }

    // Returns the character code for a key, or -43 when the key was handled internally
    private int keyCode(int row, int column) {
        // Unless Keyboard.instance is locked, the bottom-left cell cycles the layouts: 0 goes to 1
        // and 1 goes to 2. 2 goes to 3, which wraps to 0; 3 goes to 4, which also wraps to 0 after
        // passing the case to Keyboard.instance.
        if(row == this.keys.length - 1 && column == 0) {
            if(Keyboard.instance != null && Keyboard.instance.locked) {
                return -43;
            } else {
                ++this.mode;
                if(this.mode >= 3) {
                    if(this.mode == 4 && Keyboard.instance != null) {
                        Keyboard.instance.setMode(this.upperCase ? 1: 0);
                    }

                    this.mode = 0;
                }
                this.rebuild();
                System.out.println("Extent KeyBoard!");
                return -43;
            }
        } else if(this.keys[row][column] == "") {
            return -43;
        } else if(this.mode != 1 && this.mode != 3 && row == this.keys.length - 1 && column == this.keys[0].length - 1) {
            // The case cell of the letter and multi-tap layouts flips upperCase, rebuilds, and
            // passes the new case to Keyboard.instance as 1 or 0.
            this.setCaseMode(this.upperCase?0:1);
            if(Keyboard.instance != null) {
                Keyboard.instance.setMode(this.upperCase ? 1: 0);
            }

            return -43;
        } else {
            if(this.mode >= 2) {
                // 'C' is the clear key. It returns the same 8 that '<' returns in modes 0 and 1.
                if(this.keys[row][column].charAt(0) == 'C') {
                    return 8;
                }

                // The arrow cells return -4 and -3 instead of a character.
                if(this.keys[row][column].equals(">>")) {
                    return -4;
                }

                if(this.keys[row][column].equals("<<")) {
                    return -3;
                }

                if(row == this.keys.length - 1 && column == this.keys[0].length - 2) {
                    System.out.println("Extent KeyBoard 123-ABC!");
                    if(Keyboard.instance != null && Keyboard.instance.locked) {
                        return -43;
                    }

                    // From multi-tap this switches to numeric and passes mode 2 to
                    // Keyboard.instance; from numeric it goes back to multi-tap and passes the
                    // case as 1 or 0.
                    this.setCaseMode(this.mode == 2?2:(this.upperCase?1:0));
                    if(Keyboard.instance != null) Keyboard.instance.setMode(this.mode == 3?2:(this.upperCase?1:0));

                    return -43;
                }
            } else {
                // In the letter and symbol layouts, the last cell of the second-to-last row sends
                // 8 and the second-to-last bottom cell sends 32.
                if(row == this.keys.length - 2 && column == this.keys[0].length - 1) {
                    return 8;
                }

                if(row == this.keys.length - 1 && column == this.keys[0].length - 2) {
                    return 32;
                }
            }

            // Any other cell sends its first character, so "5.jkl" sends '5' and a letter layout
            // in upper case sends capitals.
            return this.keys[row][column].charAt(0);
        }
    }
}
