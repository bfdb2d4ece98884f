/*
 * Starts each test from a fresh phone with a new game opened from the first main-menu row. It
 * plays with key presses and checks the static state of GameState, StarLevel and ScoreBoard.
 * fireAndWaitForTheRound returns once the shot stops flying, the game leaves phase 0, or another
 * screen is current. Other tests cover the pause menu, saving on leaving, restoring through
 * Continue, and that hiding and showing the MIDlet keeps one game loop thread.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import Core.Phone;

/**
 * Play, the pause menu, saving and Continue, started from the main menu with the phone's keys.
 */
public class GameTest {

    /** Level 1 is cleared by one shot with the cannon two steps left of where it starts. */
    static final int LEVEL_ONE_WINNING_TURNS = 2;

    GameState game;

    @Before
    public void newGame() throws Exception {
        Phone.fresh();
        MenuTest.openRow(0);
        game = (GameState) Phone.waitFor(GameState.class);
    }

    static boolean lit(int i) {
        return StarLevel.targets[i].kind == 2;
    }

    void fireAndWaitForTheRound() {
        Phone.key(Phone.FIRE);
        // Any of the three ends the wait, so a round that ends the game by switching screens does
        // not stall it.
        assertTrue(Phone.waitUntil(() -> !StarLevel.shooting || game.phase != 0 || Phone.screen() != game));
    }

    @Test
    public void newGameShowsLevelOneWithTheCannonOnTheRim() {
        assertEquals(1, GameState.level);
        assertEquals(0, GameState.score);
        assertEquals(5, GameState.lives);
        assertEquals(2, StarLevel.targetCount);
        for (int i = 0; i < StarLevel.targetCount; i++) {
            int dx = StarLevel.targets[i].posX - LevelConfig.centerX, dy = StarLevel.targets[i].posY - LevelConfig.centerY;
            assertTrue(dx * dx + dy * dy < LevelConfig.radius * LevelConfig.radius);
        }
        int dx = StarLevel.cannon.x - LevelConfig.centerX, dy = StarLevel.cannon.y - LevelConfig.centerY;
        // Allows 1.5 pixels for the cannon's integer coordinates.
        assertEquals(LevelConfig.radius, Math.sqrt(dx * dx + dy * dy), 1.5);
    }

    @Test
    public void theCannonTurnsFiveDegreesAPressAndWraps() {
        Phone.key(Phone.LEFT);
        // One LEFT from step 0 wraps to 71, so there are 72 steps of five degrees; two RIGHTs from
        // 71 pass through 0 to 1.
        assertEquals(71, StarLevel.angleStep);
        Phone.keys(Phone.RIGHT, 2);
        assertEquals(1, StarLevel.angleStep);
        Phone.key(Phone.UP);
        assertEquals(2, StarLevel.angleStep);
        Phone.key(Phone.DOWN);
        assertEquals(1, StarLevel.angleStep);
    }

    @Test
    public void aRoundThatLightsEveryStarScoresAndStartsTheNextLevel() {
        Phone.keys(Phone.LEFT, LEVEL_ONE_WINNING_TURNS);
        fireAndWaitForTheRound();
        assertTrue(Phone.waitUntil(() -> GameState.level == 2));
        assertEquals((4 + 1) * 10, GameState.score);
        assertEquals(5, GameState.lives);
        assertEquals(4, StarLevel.targetCount);
    }

    @Test
    public void aRoundThatMissesCostsAShotAndBringsTheStarsBack() {
        fireAndWaitForTheRound();
        assertEquals(1, GameState.level);
        assertEquals(4, GameState.lives);
        assertFalse(lit(0) || lit(1));
        assertEquals(0, GameState.score);
    }

    @Test
    public void theLastShotMissedEndsTheGameAndOpensNameEntry() {
        GameState.lives = 1;
        fireAndWaitForTheRound();
        assertTrue(Phone.waitFor(SubmitScoreScreen.class) instanceof SubmitScoreScreen);
        assertFalse(ScoreBoard.hasValidSave());
    }

    @Test
    public void thePauseMenuResumesTheSameGameAndFlipsTheSound() {
        Phone.key(Phone.LEFT);
        Phone.key(Phone.SOFT_RIGHT);
        assertTrue(Phone.screen() instanceof InGameMenu);
        // The pause menu keeps the running game as previous, and resuming shows that same object
        // with angle step 71 kept.
        assertSame(game, Phone.screen().previous);

        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        assertFalse(Device.soundEnabled);
        Phone.key(Phone.FIRE);
        assertTrue(Device.soundEnabled);

        Phone.key(Phone.UP);
        Phone.key(Phone.FIRE);
        assertSame(game, Phone.screen());
        assertEquals(71, StarLevel.angleStep);
        Phone.key(Phone.FIRE);
        assertEquals(4, GameState.lives);
    }

    @Test
    public void backToTheMenuSavesAndContinueBringsTheGameBackAfterARestart() {
        Phone.keys(Phone.LEFT, LEVEL_ONE_WINNING_TURNS);
        fireAndWaitForTheRound();
        assertTrue(Phone.waitUntil(() -> GameState.level == 2));
        game = (GameState) Phone.screen();
        fireAndWaitForTheRound();
        // After the level-2 round, SOFT_LEFT opens the pause menu, and its third row, two DOWNs
        // away, returns to the main menu, which now shows a seventh row for Continue.
        Phone.key(Phone.SOFT_LEFT);
        Phone.keys(Phone.DOWN, 2);
        Phone.key(Phone.FIRE);
        MainMenuScreen menu = (MainMenuScreen) Phone.screen();
        assertEquals(7, menu.visibleCount);

        // The phone starts the game again: the save store is read anew and nothing is in play.
        synchronized (Config.instance) {
            Config.instance.saveStore = new SaveStore("StarSave");
            // Zeroed so the values asserted after Continue can only come from the save.
            GameState.level = GameState.score = GameState.lives = 0;
            GameScreen.switchScreen(GameScreen.SCREEN_TYPE_MAIN_MENU);
        }
        MenuTest.openRow(0);
        Phone.waitFor(GameState.class);
        assertEquals(2, GameState.level);
        // 50 from clearing level 1 and nothing from the missed level-2 round, which cost one life.
        assertEquals(50, GameState.score);
        assertEquals(4, GameState.lives);
        assertEquals(4, StarLevel.targetCount);
    }

    @Test
    public void exitFromThePauseMenuSavesTheGame() {
        Phone.key(Phone.SOFT_LEFT);
        Phone.keys(Phone.UP, 1);
        Phone.key(Phone.FIRE);
        // A null screen means the MIDlet has ended.
        assertNull(Phone.screen());
        assertTrue(ScoreBoard.hasValidSave());
    }

    @Test
    public void hidingTheMidletDuringPlayOpensThePauseMenu() {
        Config.instance.pause();
        assertTrue(Phone.screen() instanceof InGameMenu);
        // Pausing also stops the music, reported as -1.
        assertEquals(-1, Device.currentMusic());
    }

    static int gameLoops() {
        int loops = 0;
        // Counts threads whose stack is inside GMain$GameCanvas.run, one for each running loop.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("Core.GMain$GameCanvas") && frame.getMethodName().equals("run")) {
                    loops++;
                }
            }
        }
        return loops;
    }

    @Test
    public void hiddenAndShownAgainWithinAFrameTheGameKeepsOneLoop() {
        Phone.hideAndShowWithinAFrame();
        // Five frames give any extra loop started by showNotify time to show up on a stack.
        Phone.frames(5);
        assertEquals(1, gameLoops());
    }
}
