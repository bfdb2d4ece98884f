/*
 * Shows the seven-entry high score table held in the static scores and names arrays, which
 * ScoreBoard fills and saves. load reads the images, then the saved scores, then works out the
 * scroll range from how many entries are non-zero. On screens shorter than 304 px the list can
 * scroll: keys or pointer input set scrollDown, and each scroll call moves scrollOffset by 2 px
 * within its limits. tick registers touch button 3 as the back button, and pressing it, or key 17
 * or 20, switches to the main menu.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HighScoreScreen extends GameScreen {
    //background
    public Image background = null;
    //backbutton
    public Image backButton = null;
    //board
    public Image scorePanel = null;
    private Image titleImage;
    public static int[] scores = new int[7];
    public static String[] names = new String[7];
    static {
	int i = 0;
	while (i < HighScoreScreen.scores.length) {
	    HighScoreScreen.scores[i] = 0;
	    HighScoreScreen.names[i] = "";
	    i++;
	}
    }
    public int maxScroll = 0;
    public int scrollOffset = 0;
    public boolean scrollable;
    public boolean scrollDown;
    public int dragThreshold = 0;
    public int dragLimit;

   public final void load() {
        System.out.println("init hight score");
        try {
           this.background = Image.createImage("/mainmenu.png");
           this.titleImage = Image.createImage("/td_mainmenu.png");
           this.backButton = Image.createImage("/bt_back.png");
           this.scorePanel = Image.createImage("/khung_diem.png");
        } catch (IOException e) {
           System.out.println("Load image fial :" + e.toString());
        }
        
        // layout already runs computeScrollRange, but before loadScores; the second call on the
        // next lines uses the loaded scores.
        layout();
        ScoreBoard.loadScores();
        computeScrollRange();

    }

    public final void unload() {
        this.background = null;
        this.backButton = null;
        this.scorePanel = null;
    }        

    /**
     * Without touch, a 70x30 button goes in the screen's bottom-right corner. With touch, the list
     * is cleared first and the button sits at the bottom-right of a centred 240x320 area: a
     * 360x640 screen gives btnX 300 and btnY 480, so the button is at (230, 450).
     */
    public final void tick() {
        if(!TouchButtons.touchEnabled){
             int btnX = Config.screenWidth - 70;
             int btnY = Config.screenHeight - 30;
             System.out.println("Dien thoai khong co touch");
             TouchButtons.addTouchButton(3, btnX, btnY, 70, 30, 0x00000001);
        }
        else{
             System.out.println("-- Dang ky TOUCH");
             TouchButtons.clearButtons();
             int btnX = Config.screenWidth > 240 ? 240 + ((Config.screenWidth - 240) / 2) : Config.screenWidth;
             int btnY = Config.screenHeight > 320 ? 320 + ((Config.screenHeight - 320) / 2) : Config.screenHeight;
             TouchButtons.addTouchButton(3, btnX - 70, btnY - 30, 70, 30, 0x00000001);
        }
    }
    
    public final void onDragged(int x, int y) {
        // Pointer positions at or above dragThreshold (0 unless changed) are ignored. Touching at
        // or above the last release height (y no greater than dragLimit) scrolls down: released at
        // 200, then dragged at 150, sets scrollDown true.
        if (y > this.dragThreshold) {
            this.scrollDown = y <= this.dragLimit;
        }
    }

    public final void onReleased(int id, int x, int y) {
        // The release height becomes the reference that the next press or drag is compared with.
        if(y > this.dragThreshold)
            this.dragLimit = y;
    }

    public final void onPressed(int x, int y) {
        if (y > this.dragThreshold) {
            this.scrollDown = y <= this.dragLimit;
        }
    }    
    
    public final void onSelect(int id, int x, int y) {
        // Id 3 is the back button registered in tick, so a tap takes the same path as key 17.
        if (id == 3) {
            onKeyPressed(17);
        }
    }     

    /**
     * Keys 12 and 13 only set the direction; scroll then moves the list a step per call until it
     * hits a limit.
     */
    public final void onKeyPressed(int key) {
        switch (key) {
            case 17:
            case 20:
                GameScreen.switchScreen(GameScreen.SCREEN_TYPE_MAIN_MENU);
                break;
            case 12:
                System.out.println("Up");
                this.scrollDown = false;
                return;
            case 13:
                System.out.println("Down");
                this.scrollDown = true;
                return;
        }
    }     

    private void computeScrollRange() {
        // Tall screens never scroll. On short ones, each non-zero entry takes 29 px against a
        // visible height of screenHeight - 105: at height 240 with seven entries, size 203 exceeds
        // 135, so maxScroll is 68.
        if (Config.screenHeight < 304) {
            int size = 0;
            int i = 0;
            while (i < HighScoreScreen.scores.length) {
                if (HighScoreScreen.scores[i] > 0) {
                    size += 29;
                }
                i++;
            }
            this.scrollable = size > Config.screenHeight - 105;
            if (this.scrollable) {
                this.maxScroll = size - (Config.screenHeight - 105);
            }
        } else {
            this.scrollable = false;
        }
        this.scrollOffset = 0;
    }

    /**
     * Down stops once scrollOffset is at most 4 - maxScroll, and up stops once it is at least -2.
     * With maxScroll 68, moving down takes the offset from 0 to -64, and moving back up stops at
     * -2.
     */
    public final void scroll() {
        if (this.scrollable) {
            if (this.scrollDown) {
                if (this.scrollOffset <= 4 - this.maxScroll) {
                    return;
                }
                this.scrollOffset -= 2;
            } else {
                if (this.scrollOffset >= -2) {
                    return;
                }
                this.scrollOffset += 2;
            }
        }
    }  

    public final void layout() {
        computeScrollRange();
    }      
    
    public final void render(Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
        // Anchor 17 is TOP|HCENTER and 3 is HCENTER|VCENTER. Short screens pin the images to the
        // top, and tall ones centre them around the screen's middle.
        if (Config.screenHeight < 304) {
            graphics.drawImage(this.background, Config.screenWidth >> 1, 0, 17);
            graphics.drawImage(this.titleImage, Config.screenWidth >> 1, 15, 17);
        }
        else {
            graphics.drawImage(this.background, Config.screenWidth >> 1, Config.screenHeight >> 1, 3);
            graphics.drawImage(this.titleImage, Config.screenWidth >> 1, (Config.screenHeight / 2 - 110), 3);
        }
        if (Config.screenHeight < 304) {
            // Limits drawing to the band below the title (y from 82 + offsetY, height screenHeight
            // - 95), so rows scrolled out of that band are cut off.
            graphics.setClip(this.offsetX, 82 + this.offsetY, Config.screenWidth,Config.screenHeight - 82 - 13);
        }
        int i = 0;
        while (i < HighScoreScreen.scores.length) {
            if (HighScoreScreen.scores[i] > 0) {
                // Each row's y comes from its index (85 + offsetY + 29*i + scrollOffset), so a
                // zero entry between filled ones leaves a gap.
                graphics.drawImage(this.scorePanel, 10 + this.offsetX, 85 + this.offsetY + (29 * i) + this.scrollOffset, 20);
                drawSmallText(graphics, HighScoreScreen.names[i], 20 + this.offsetX, (85 + this.offsetY + (29 * i) + this.scrollOffset + 5), 0, 0xFFAA);
                NumberDrawer.drawNumber(graphics, HighScoreScreen.scores[i], 200 + this.offsetX, 87 + this.offsetY + (29 * i) + this.scrollOffset + 3,24);
            }
            i++;
        }
        // Widens the clip again so the back button outside the list band is drawn.
        graphics.setClip(this.offsetX, this.offsetY, Config.screenWidth, Config.screenHeight);
        // Draws the back arrow on touch button 3
        TouchButtons.drawButtonIcon(graphics, 3, this.backButton);
    } 
}
