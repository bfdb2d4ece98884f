/*
 * Covers the end of a game through name entry. submitWithScore sets a score and opens the name
 * screen under the lock. Names are then typed with key codes, multi-tap digits or touch-keyboard
 * taps, and confirming or leaving is checked against HighScoreScreen's static table. Other tests
 * drive Keyboard directly for the cursor, deletion, the length limit and modes, and
 * ScoreBoard.addScore for ties and low scores.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import Core.Phone;

/**
 * Game over, the name, the high-score table and its save.
 */
public class NameEntryTest {

    @Before
    public void setUp() throws Exception {
        Phone.fresh();
    }

    static SubmitScoreScreen submitWithScore(int score) {
        synchronized (Config.instance) {
            GameState.score = score;
            GameScreen.switchScreen(GameScreen.SCREEN_TYPE_SUBMIT_SCORE);
        }
        return (SubmitScoreScreen) Phone.screen();
    }

    static void tapKey(int row, int column, int cellWidth) {
        // The touch keyboard for a 240x320 screen: cells 28 high from y 167, columns from x 2.
        Phone.tap(2 + column * (cellWidth + 3) + cellWidth / 2, 167 + row * 31 + 14);
    }

    @Test
    public void aLostGameWithAScoreTakesATypedNameIntoTheSavedTable() throws Exception {
        ScoreBoard.addScore(100, "old");
        ScoreBoard.saveScores();
        MenuTest.openRow(0);
        Phone.waitFor(GameState.class);
        synchronized (Config.instance) {
            GameState.score = 250;
            // One life left, so the next FIRE loses the game and opens name entry.
            GameState.lives = 1;
        }
        Phone.key(Phone.FIRE);
        Phone.waitFor(SubmitScoreScreen.class);
        Phone.type("annx");
        // CLEAR removes the x, leaving "ann" before the final "a".
        Phone.key(Phone.CLEAR);
        Phone.type("a");
        assertEquals("anna", Keyboard.instance.getText());
        Phone.key(Phone.FIRE);
        assertTrue(Phone.screen() instanceof HighScoreScreen);
        assertEquals("anna", HighScoreScreen.names[0]);
        assertEquals(250, HighScoreScreen.scores[0]);
        assertEquals("old", HighScoreScreen.names[1]);

        HighScoreScreen.names[0] = "";
        // Reading through a new SaveStore shows the name and score were written to the store, not
        // only held in memory.
        Config.instance.saveStore = new SaveStore("StarSave");
        assertTrue(ScoreBoard.loadScores());
        assertEquals("anna", HighScoreScreen.names[0]);
        assertEquals(250, HighScoreScreen.scores[0]);
    }

    @Test
    public void keypadDigitsTypeLettersMultiTap() {
        submitWithScore(10);
        Phone.type("222");
        assertEquals("c", Keyboard.instance.getText());
        // Waiting past MULTI_TAP_DELAY commits "c", so the next 2 starts a new "a" instead of
        // cycling.
        Phone.frames(Keyboard.MULTI_TAP_DELAY / 60 + 2);
        Phone.type("2");
        assertEquals("ca", Keyboard.instance.getText());
        Phone.type("44");
        Phone.type("1");
        assertEquals("cah1", Keyboard.instance.getText());
    }

    @Test
    public void theTouchKeyboardTypesCaseSymbolsAndDigitsAndConfirms() {
        submitWithScore(70);
        tapKey(1, 0, 21);
        tapKey(3, 9, 21);
        tapKey(1, 1, 21);
        tapKey(3, 0, 21);
        tapKey(0, 0, 21);
        tapKey(3, 0, 21);
        tapKey(0, 1, 56);
        tapKey(0, 1, 56);
        tapKey(3, 2, 56);
        tapKey(1, 1, 56);
        assertEquals("qW!B5", Keyboard.instance.getText());
        // (20, 300) is the OK command at the lower left.
        Phone.tap(20, 300);
        assertTrue(Phone.screen() instanceof HighScoreScreen);
        assertEquals("qW!B5", HighScoreScreen.names[0]);
    }

    @Test
    public void theTouchKeyboardFitsANarrowScreenAndComesBackWithoutItsSlide() {
        Config.instance.onSizeChanged(176, 220);
        submitWithScore(70);
        Phone.paint();
        // Cells 14 wide and 18 high, the panel 171 wide from (2, 114): row 1, column 0 is "q".
        Phone.tap(9, 114 + 21 + 9);
        assertEquals("q", Keyboard.instance.getText());

        final TextKeyboard keyboard = TextKeyboard.instance;
        keyboard.hide();
        assertTrue(Phone.waitUntil(() -> { Phone.paint(); return !keyboard.isVisible(); }));
        keyboard.show(-1, -1, false);
        Phone.paint();
        assertTrue(keyboard.isVisible());
    }

    @Test
    public void leavingOrALowScoreAddsNothing() {
        for (int i = 1; i <= 7; i++) {
            ScoreBoard.addScore(i * 100, "p" + i);
        }
        submitWithScore(100);
        Phone.type("low");
        Phone.key(Phone.FIRE);
        // 100 does not beat the lowest 100 already held, so p1 keeps last place and "low" is not
        // added.
        assertEquals(100, HighScoreScreen.scores[6]);
        assertEquals("p1", HighScoreScreen.names[6]);

        submitWithScore(900);
        Phone.type("gone");
        Phone.key(Phone.SOFT_RIGHT);
        assertTrue(Phone.screen() instanceof MainMenuScreen);
        // Leaving by SOFT_RIGHT, and below by the tap at (220, 300), adds nothing: 700 stays
        // first.
        assertEquals(700, HighScoreScreen.scores[0]);

        submitWithScore(900);
        Phone.tap(220, 300);
        assertTrue(Phone.screen() instanceof MainMenuScreen);
        assertEquals(700, HighScoreScreen.scores[0]);
    }

    @Test
    public void scoresGoInBeforeTheFirstLowerOneAndTheLastDropsOut() {
        for (int i = 1; i <= 7; i++) {
            ScoreBoard.addScore(i * 100, "p" + i);
        }
        ScoreBoard.addScore(500, "tie");
        // A tie goes in after the equal score, so "tie" follows p5 and p1 drops out.
        assertEquals("p5", HighScoreScreen.names[2]);
        assertEquals("tie", HighScoreScreen.names[3]);
        assertEquals("p2", HighScoreScreen.names[6]);
        // 200 equals the lowest kept score, so it falls past the last place.
        ScoreBoard.addScore(200, "low");
        assertEquals("p2", HighScoreScreen.names[6]);
    }

    @Test
    public void deleteMovesAndTheLengthLimitWorkAtTheCursor() {
        Keyboard keyboard = new Keyboard(4);
        keyboard.sendKey('a');
        keyboard.sendKey('c');
        // -3 moves the cursor left, so b goes between a and c.
        keyboard.sendKey(-3);
        keyboard.sendKey('b');
        assertEquals("abc", keyboard.getText());
        // 8 deletes the character before the cursor, the b just typed.
        keyboard.sendKey(8);
        assertEquals("ac", keyboard.getText());
        // -4 moves to the end and 32 adds a space; at the 4-character limit, e is dropped.
        keyboard.sendKey(-4);
        keyboard.sendKey(32);
        keyboard.sendKey('d');
        keyboard.sendKey('e');
        assertEquals("ac d", keyboard.getText());
        // -8 deletes the last character before each mode check; mode 2 takes 7 as a digit.
        keyboard.sendKey(-8);
        keyboard.setMode(2);
        keyboard.sendKey('7');
        assertEquals("ac 7", keyboard.getText());
        keyboard.sendKey(-8);
        keyboard.setMode(1);
        keyboard.shift = true;
        keyboard.sendKey('9');
        assertEquals("ac 9", keyboard.getText());
        keyboard.sendKey(-8);
        keyboard.shift = false;
        keyboard.sendKey('9');
        keyboard.sendKey('9');
        assertEquals("ac X", keyboard.getText());
    }
}
