/*
 * Loads a background and the saved scores, then sends key input to a Keyboard capped at
 * MAX_NAME_LENGTH through Config.inputHandler. On touch phones it also shows a TextKeyboard whose
 * OK and back commands call confirm and leave. Confirming adds GameState.score with the typed name
 * to ScoreBoard, saves it and switches to the high-score screen. Leaving switches to the main menu
 * and adds nothing. render draws the score, a prompt, the name in a black box and a cursor line at
 * the Keyboard's cursor.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Name entry after a game: the name goes with the score into the high-score table, which is
 * saved, and High scores opens. Leaving without confirming goes to the main menu.
 */
public final class SubmitScoreScreen extends GameScreen {

    /**
     * Seven names of 12 bytes fit the 84 bytes ScoreBoard.saveScores leaves them.
     */
    public static final int MAX_NAME_LENGTH = 12;

    private Image background;
    private Keyboard keyboard;
    private TextKeyboard touchKeyboard;

    public final void load() {
        try {
            // If this load fails, background stays null and render skips it, leaving only the
            // white fill.
            this.background = Image.createImage("/mainmenu.png");
        } catch (IOException e) {
            System.out.println("Load image fial " + e.toString());
        }
        // The stored table is read before any name is confirmed, so addScore and saveScores work
        // on it.
        ScoreBoard.loadScores();
        this.keyboard = new Keyboard(MAX_NAME_LENGTH);
        Config.inputHandler = this.keyboard;
        if (TouchButtons.touchEnabled) {
            this.touchKeyboard = new TextKeyboard();
            this.touchKeyboard.setup(-1, -1, this.gameWidth, this.gameHeight / 2, (byte) 0);
            this.touchKeyboard.setLabels("OK", "", "<<");
            this.touchKeyboard.setCommands(new Callback() {
                public void execute() {
                    confirm();
                }

                public void onEvent() {
                }
            }, new Callback() {
                public void execute() {
                    leave();
                }

                public void onEvent() {
                }
            });
            this.touchKeyboard.show(-1, -1, true);
        }
    }

    public final void unload() {
        // Once this is cleared, keys no longer reach this screen's Keyboard after it is gone.
        Config.inputHandler = null;
        this.background = null;
        this.touchKeyboard = null;
    }

    private void confirm() {
        ScoreBoard.addScore(GameState.score, this.keyboard.getText());
        ScoreBoard.saveScores();
        switchScreen(SCREEN_TYPE_HIGH_SCORE);
    }

    private void leave() {
        switchScreen(SCREEN_TYPE_MAIN_MENU);
    }

    public final void onKeyPressed(int key) {
        // The tests confirm with FIRE and leave with SOFT_RIGHT.
        if (key == 18 || key == 17) {
            confirm();
        } else if (key == 20) {
            leave();
        }
    }

    public final void onPressed(int x, int y) {
        if (this.touchKeyboard != null) {
            this.touchKeyboard.pointerPressed(x, y);
        }
    }

    public final void onReleased(int id, int x, int y) {
        if (this.touchKeyboard != null) {
            this.touchKeyboard.pointerReleased();
        }
    }

    public final void render(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
        if (this.background != null) {
            g.drawImage(this.background, Config.screenWidth >> 1, 0, Graphics.HCENTER | Graphics.TOP);
        }
        int centerX = Config.screenWidth >> 1;
        int y = this.offsetY + 20;
        drawText(g, "Điểm: " + GameState.score, centerX, y, 2, 0xFFFF00);
        y += 2 * Config.instance.font.height;
        drawSmallText(g, "Nhập tên:", centerX, y, 2, 0xFFFFFF);
        y += Config.instance.font.height;
        String name = this.keyboard.getText();
        GameFont font = Config.instance.font;
        // Centres the name: a 60-pixel-wide name on a 240-wide screen gives centerX 120 and left
        // 90.
        int left = centerX - (font.font.stringWidth(name) >> 1);
        g.setColor(0x000000);
        // The box is a fixed 140 pixels around the centre and does not grow with the name.
        g.fillRect(centerX - 70, y - 2, 140, font.height + 4);
        drawText(g, name, left, y, 0, 0xFFFFFF);
        // The cursor stands after the characters before getCursor, at left plus the width of that
        // prefix.
        int cursorX = left + font.font.stringWidth(name.substring(0, this.keyboard.getCursor()));
        g.setColor(0xFFFF00);
        g.drawLine(cursorX, y, cursorX, y + font.height - 1);
        if (this.touchKeyboard != null) {
            this.touchKeyboard.paint(g);
        }
    }
}
