/*
 * Shows a four-entry pause menu over the game. load reads the background, the focus marker, both
 * sound icons and one image per entry, then layout centres the entry column on screen. Key codes
 * and taps move selectedItem, and activating an entry resumes play, flips sound, saves and returns
 * to the main menu, or saves and exits. load must run before layout, render or onReleased, and
 * unload drops every image again.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class InGameMenu extends GameScreen {

    /**
     * Each name becomes an image path "/menu_<name>.png" in load, and the order decides which
     * entry activateItem treats as resume, sound, main menu and exit.
     */
    private final String[] menuItems = {"choitiep", "amthanh", "vemenu", "thoatgame"};
    private Image[] itemImages = null;
    private Image soundOnImage = null;
    private Image soundOffImage = null;
    private Image background = null;

    private int selectedItem = 0;
    private int itemHeight = 35;
    /**
     * Kept apart from menuItems.length, but render indexes itemImages with it, so it must not
     * exceed that length.
     */
    private int itemCount = 4;
    private int topY = 0;

    private Image focusImage;

    public final void tick() {
    }

    public final void onReleased(int type, int x, int y) {
        // The shifts apply to the whole sums, so a tap counts only inside the horizontally centred
        // background and within the entry rows; a screen 240 wide with a background 200 wide
        // accepts x from 20 to 220.
        if (x < Config.screenWidth - background.getWidth() >> 1 || x > Config.screenWidth + background.getWidth() >> 1 || y < topY || y > topY + itemCount * itemHeight) {
            return;
        }

        // tapping the already selected item activates it
        int index;
        if ((index = (y - topY) / itemHeight) == selectedItem) {
            onKeyPressed(18);
            return;
        }

        // A tap exactly on the bottom edge of the rows gives index equal to itemCount, which this
        // check drops.
        if (index < itemCount) {
            selectedItem = index;
        }
    }

    public final void load() {
        try {
            System.out.println("InGameMenu Init");
            background = Image.createImage("/bgingame.png");
            focusImage = Image.createImage("/focus_pause.png");
            soundOnImage = Image.createImage("/sound_on.png");
            soundOffImage = Image.createImage("/sound_off.png");
            itemImages = new Image[menuItems.length];
            for (int i = 0; i < itemImages.length; ++i) {
                itemImages[i] = Image.createImage(new StringBuffer("/menu_").append(menuItems[i]).append(".png").toString());
            }
        } catch (IOException e) {
        }

        // Each opening starts on the first entry, whatever was selected last time.
        selectedItem = 0;
        sound.reset();

        // Needs background, so it has to come after the images are read.
        layout();
    }

    public final void unload() {
        background = null;

        // Needs the array created by load.
        for (int i = 0; i < itemImages.length; i++) {
            itemImages[i] = null;
        }

        itemImages = null;
        soundOnImage = null;
        soundOffImage = null;
        focusImage = null;
    }

    public final void layout() {
        // Centres the background, then centres the entry block inside it: screen height 320,
        // background height 200 and 4 rows of 35 give 60 + 30 = 90.
        topY = (Config.screenHeight - background.getHeight()) / 2 + (background.getHeight() - itemCount * itemHeight) / 2;
    }

    public final void render(Graphics graphics) {
        graphics.drawImage(background, Config.screenWidth >> 1, Config.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);

        // The marker ends 40 pixels left of the screen centre and sits on the vertical middle of
        // the selected row, topY + selectedItem * 35 + 17.
        graphics.drawImage(this.focusImage, Config.screenWidth / 2 - 40 - this.focusImage.getWidth(), this.topY + this.selectedItem * this.itemHeight + (this.itemHeight >> 1), Graphics.VCENTER | Graphics.LEFT);

        for (int i = 0; i < itemCount; i++) {
            // Entry images start 38 pixels left of the centre, which leaves 2 pixels between them
            // and the marker.
            graphics.drawImage(this.itemImages[i], Config.screenWidth / 2 - 38, this.topY + i * this.itemHeight + (this.itemHeight >> 1), Graphics.VCENTER | Graphics.LEFT);
            if (i == 1) {
                // Entry 1 also shows the current sound state, 3 pixels after the end of its image.
                graphics.drawImage(Device.soundEnabled ? this.soundOnImage : this.soundOffImage, Config.screenWidth / 2 - 35 + itemImages[i].getWidth(), this.topY + i * this.itemHeight + (this.itemHeight >> 1), Graphics.VCENTER | Graphics.LEFT);
            }
        }
    }

    public final void onSelect(int type, int x, int y) {
    }

    public final void onKeyPressed(int keyCode) {
        switch (keyCode) {
            // Codes 12 and 13 only step the selection back or forward, with wrap-around. Code 17
            // jumps to entry 0 and activates it, code 18 activates the current entry, and any
            // other code is ignored.
            case 12:
                this.selectedItem--;
                if (this.selectedItem < 0) {
                    this.selectedItem = this.itemCount - 1;
                }
                return;
            case 13:
                this.selectedItem++;
                if (this.selectedItem >= this.itemCount) {
                    this.selectedItem = 0;
                }
                return;
            case 17:
                this.selectedItem = 0;
                break;
            case 18:
                if (this.selectedItem < 0) {
                    return;
                }
                break;
            default:
                return;
        }

        activateItem();
    }

    /**
     * Entry 0 goes back to the previous screen, clears GameState.paused and resumes sound. Entry 1
     * leaves the menu open, so the new sound icon appears on the next render. Entries 2 and 3 save
     * the game before they leave.
     */
    private void activateItem() {
        switch (this.selectedItem) {
            case 0:
                returnToPrevious();
                GameState.paused = false;
                sound.resume();
                return;
            case 1:
                sound.setSoundOn(!Device.soundEnabled);
                sound.setScreen(SCREEN_TYPE_MAIN_MENU);
                return;
            case 2:
                ScoreBoard.saveGameFull();
                switchScreen(SCREEN_TYPE_MAIN_MENU);
                return;
            case 3:
                ScoreBoard.saveGameFull();
                exitGame();
                return;
        }
    }
}
