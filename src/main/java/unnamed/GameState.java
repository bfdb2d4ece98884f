/*
 * Runs a play session. load sets level and score from the screen type, restoring a save for the
 * continue type, then StarLevel plays the level while tick watches its phase. A cleared level
 * before the last switches to the next-level type, whose load raises level by one; the last level,
 * or a lost game, goes to score submission. Level, score and shots are static, so they carry over
 * from one GameState to the next.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The play screen. Its type tells how it starts: 4 continues the saved game, 6 goes on to the
 * next level, any other starts a new game at level 1. StarLevel sets phase: 0 playing, 1 level
 * cleared, 3 game over; 4 is every level cleared.
 */
public final class GameState extends GameScreen {

    public static final int LAST_LEVEL = 30;

    public static int level;
    public static int score;
    /**
     * Shots left in this level.
     */
    public static int lives;
    /**
     * True while the game is halted under its pause menu.
     */
    public static boolean paused;

    /**
     * The latest GameState built.
     */
    private static GameState instance;

    public byte phase = 0;
    private StarLevel stars;

    public GameState(short type) {
        this.type = type;
        instance = this;
    }

    public static GameState getInstance() {
        return instance;
    }

    public final void load() {
        // The circle is sized before StarLevel is built or reinitialized, both here and in layout.
        LevelConfig.computeCircle();
        this.stars = new StarLevel();
        paused = false;
        // If the save can't be loaded, the continue type falls through and starts a new game at
        // level 1.
        if (this.type == SCREEN_TYPE_CONTINUE && ScoreBoard.loadGameFull()) {
            this.stars.reinitialize();
            return;
        }
        if (this.type == SCREEN_TYPE_NEXT_LEVEL) {
            level++;
        } else {
            level = 1;
            score = 0;
        }
        // The phase is reset; score carries over on the next-level type.
        this.phase = 0;
        this.stars.startNextLevel();
    }

    public final void unload() {
        this.stars = null;
    }

    public final void layout() {
        LevelConfig.computeCircle();
        this.stars.reinitialize();
    }

    public final void tick() {
        if (this.phase == 1) {
            // Example: clearing level 29 opens level 30, while clearing level 30 sets phase 4,
            // saves, and goes to score submission in the same tick.
            if (level < LAST_LEVEL) {
                switchScreen(SCREEN_TYPE_NEXT_LEVEL);
                return;
            }
            this.phase = 4;
            ScoreBoard.saveGameState();
        }
        if (this.phase == 3 || this.phase == 4) {
            switchScreen(SCREEN_TYPE_SUBMIT_SCORE);
        } else if (!paused) {
            this.stars.update();
        }
    }

    /**
     * Halts the game under its pause menu.
     */
    public final void pause() {
        paused = true;
        pushScreen(SCREEN_TYPE_SMALL_MENU);
    }

    public final void onKeyPressed(int key) {
        // Either soft key opens the pause menu.
        if (key == 17 || key == 20) {
            pause();
        }
    }

    public final void render(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
        this.stars.draw(g);
        // Three HUD lines, for level, score and shots, stacked one small-font line apart.
        drawSmallText(g, "Màn " + level, this.offsetX + 4, this.offsetY + 2, 0, 0xFFFFFF);
        drawSmallText(g, "Điểm " + score, this.offsetX + 4, this.offsetY + 2 + Config.instance.smallFont.height, 0, 0xFFFFFF);
        drawSmallText(g, "Đạn " + lives, this.offsetX + 4, this.offsetY + 2 + 2 * Config.instance.smallFont.height, 0, 0xFFFFFF);
    }
}
