/*
 * JUnit tests for the core play rules: shot flight, the chain reaction when a star is struck, the
 * end of the final level, the save round trip, rectangle overlap and per-frame key input. Tests
 * that write the static GameState, StarLevel and LevelConfig fields hold Config.instance's lock,
 * so code synchronizing on that object cannot interleave with their setup.
 * LevelConfig.computeCircle() must run before anything reads the circle's center and radius.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import Core.Phone;

/**
 * The rules play rests on: shots, the chain of stars, the end of the last level and the save
 * layout.
 */
public class PlayRulesTest {

    @Before
    public void setUp() throws Exception {
        Phone.fresh();
    }

    /**
     * Builds an already active shot at (x, y), so update() moves it at once without any firing
     * step.
     */
    static Shot shot(int x, int y, int angle) {
        Shot shot = new Shot();
        shot.position = new OrbitPoint(x, y);
        shot.angle = angle;
        shot.active = true;
        return shot;
    }

    @Test
    public void aShotFliesAlongItsAngleAndStopsOnlyOnceItLeavesTheCircle() {
        LevelConfig.computeCircle();
        int cx = LevelConfig.centerX, cy = LevelConfig.centerY, r = LevelConfig.radius;
        Shot outwards = shot(cx, cy, 0);
        int updates = 0;
        while (outwards.active && updates < 100) {
            outwards.update();
            updates++;
            assertEquals(cy, outwards.position.y);
        }
        assertFalse(outwards.active);
        // After r / SPEED steps the shot is still within r of the center, since integer division
        // rounds down. The next step carries it past the rim, which is where it stops.
        assertEquals(r / Shot.SPEED + 1, updates);
        int x = outwards.position.x;
        outwards.update();
        // An inactive shot no longer moves.
        assertEquals(x, outwards.position.x);

        // The cannon's shot starts on the rim, a little outside it, and flies inwards.
        Shot inwards = shot(cx + r + 5, cy + 5, 180);
        inwards.update();
        // A shot that starts outside the circle and heads inward is not stopped on its first
        // update, because being outside alone does not deactivate it.
        assertTrue(inwards.active);
        assertEquals(cx + r + 5 - Shot.SPEED, inwards.position.x);
    }

    @Test
    public void aStruckStarLightsAndFiresItsOwnShots() {
        synchronized (Config.instance) {
            LevelConfig.computeCircle();
            GameState.level = 1;
            StarLevel stars = new StarLevel();
            stars.startNextLevel();
            // Sets the rotation step and then places the cannon five steps round, so that the shot
            // fired next strikes one of the first two stars.
            StarLevel.angleStep = 72 - GameTest.LEVEL_ONE_WINNING_TURNS;
            StarLevel.cannon.placeAt(LevelConfig.centerX, LevelConfig.centerY, LevelConfig.radius, StarLevel.angleStep * 5);
            KeyInput.press(18);
            stars.update();
            // Cleared straight after the frame, so the fire key is not seen again and only one
            // shot is fired.
            KeyInput.clear();
            assertEquals(1, stars.shotCount);
            for (int i = 0; i < 200 && stars.shotCount == 1; i++) {
                stars.update();
            }
            // The original shot plus the two fired by the struck star.
            assertEquals(3, stars.shotCount);
            int struck = GameTest.lit(0) ? 0 : 1;
            assertTrue(GameTest.lit(struck));
            assertFalse(GameTest.lit(1 - struck));
            // Variant 0 fires both ways along one line.
            assertEquals(180, Math.abs(StarLevel.shots[1].angle - StarLevel.shots[2].angle));
        }
    }

    @Test
    public void clearingTheLastLevelEndsTheGameForGood() {
        MenuTest.openRow(0);
        final GameState game = (GameState) Phone.waitFor(GameState.class);
        synchronized (Config.instance) {
            // Setting phase 1 at LAST_LEVEL drives the level-end path, and it must lead to score
            // submission instead of another level.
            GameState.level = GameState.LAST_LEVEL;
            game.phase = 1;
        }
        assertTrue(Phone.waitFor(SubmitScoreScreen.class) instanceof SubmitScoreScreen);
        assertEquals(GameState.LAST_LEVEL, GameState.level);
        // The save is invalidated, so a finished game cannot be continued.
        assertFalse(ScoreBoard.hasValidSave());
    }

    @Test
    public void theSavedGameReadsBackAsItWasWritten() {
        synchronized (Config.instance) {
            GameState game = new GameState(GameScreen.SCREEN_TYPE_CONTINUE);
            game.phase = 0;
            GameState.level = 17;
            GameState.score = 123456;
            GameState.lives = 3;
            assertTrue(ScoreBoard.saveGameFull());
            // The fields are zeroed and the store is reopened, so the values checked below must
            // come back from storage, not from memory.
            GameState.level = GameState.score = GameState.lives = 0;
            Config.instance.saveStore = new SaveStore("StarSave");
            assertTrue(ScoreBoard.hasValidSave());
            assertTrue(ScoreBoard.loadGameFull());
            assertEquals(17, GameState.level);
            assertEquals(123456, GameState.score);
            assertEquals(3, GameState.lives);
        }
    }

    @Test
    public void rectanglesOverlapOnlyWhenTheyShareAPixel() {
        assertTrue(Collision.overlaps(0, 0, 10, 10, 9, 9, 15, 15));
        // The first rectangle covers pixels 0 to 9, so a second one starting at 10 only touches
        // its edge.
        assertFalse(Collision.overlaps(0, 0, 10, 10, 10, 0, 15, 15));
        assertFalse(Collision.overlaps(0, 0, 10, 10, 0, 10, 15, 15));
        assertTrue(Collision.overlaps(20, 20, 10, 10, 5, 5, 16, 16));
        // A width of 15 from x = 5 ends at pixel 19, one short of the other rectangle's left edge
        // at 20, while the width of 16 above reaches 20.
        assertFalse(Collision.overlaps(20, 20, 10, 10, 5, 5, 15, 16));
    }

    @Test
    public void aTapIsSeenByOneFrameAndAHeldKeyRepeatsAfterTheDelay() throws Exception {
        KeyInput.clear();
        KeyInput.press(15);
        KeyInput.release(15);
        // A press and release within one frame is still reported until endFrame, so a quick tap is
        // not lost.
        assertTrue(KeyInput.isDown((short) 15));
        KeyInput.endFrame();
        assertFalse(KeyInput.isDown((short) 15));
        KeyInput.press(14);
        KeyInput.endFrame();
        KeyInput.press(14);
        // A second press of a held key counts as a repeat and is suppressed until REPEAT_DELAY has
        // passed.
        assertFalse(KeyInput.isDown((short) 14));
        Thread.sleep(KeyInput.REPEAT_DELAY + 50);
        assertTrue(KeyInput.isDown((short) 14));
        KeyInput.endFrame();
        // Once repeating, the key stays down across frames until it is released, and the release
        // takes effect at once.
        assertTrue(KeyInput.isDown((short) 14));
        KeyInput.release(14);
        assertFalse(KeyInput.isDown((short) 14));
    }
}
