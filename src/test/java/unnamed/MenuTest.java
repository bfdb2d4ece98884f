/*
 * Checks the menus by what a player sees. After a fresh phone, tests press keys or tap through
 * GMain's canvas. They then compare pixels of a painted frame with the colour constants, or read
 * the screens' fields. Positions follow the main menu's 30-pixel rows from y 70, which focusedRow
 * and openRow both rely on.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

import Core.Phone;

/**
 * The menus as a player reaches them: keys and taps through GMain's canvas.
 */
public class MenuTest {

    /**
     * Colours read at fixed pixels: the focus bar, the sound row on and off, the two values of the
     * language row, the high-score panel and the back icon.
     */
    static final int FOCUS = 0x5A6EC8, SOUND_ON = 0x3CC850, SOUND_OFF = 0xC83C3C, VIE = 0xDC1E1E, ENG = 0x1E3CC8, PANEL = 0x3C468C, BACK = 0xC83C3C;

    @Before
    public void setUp() throws Exception {
        Phone.fresh();
    }

    /** The row of the main menu (6 rows from y 70) that has the focus bar, -1 for none. */
    static int focusedRow() {
        int[] pixels = Phone.paint();
        // Seven rows are checked so a Continue row is covered too; row 2 is sampled at y 85 + 60 =
        // 145.
        for (int row = 0; row < 7; row++) {
            if (Phone.pixel(pixels, 30, 85 + 30 * row) == FOCUS) {
                return row;
            }
        }
        return -1;
    }

    @Test
    public void startShowsSixRowsWithoutContinueAndPlaysTheMusic() {
        MainMenuScreen menu = (MainMenuScreen) Phone.screen();
        assertEquals(6, menu.visibleCount);
        assertEquals(0, Device.currentMusic());
    }

    @Test
    public void upAndDownWrapAndATapSelectsThenOpens() {
        // After one DOWN, start + 1 UPs reach row 0 and then wrap to the last row, 5, whatever row
        // started focused.
        Phone.key(Phone.DOWN);
        int start = focusedRow();
        Phone.keys(Phone.UP, start + 1);
        assertEquals(5, focusedRow());
        Phone.key(Phone.DOWN);
        assertEquals(0, focusedRow());
        // y 70 + 60 + 10 = 140 is inside row 2; the first tap only moves the focus, and the second
        // opens the row.
        Phone.tap(100, 70 + 30 * 2 + 10);
        assertEquals(2, focusedRow());
        assertTrue(Phone.screen() instanceof MainMenuScreen);
        Phone.tap(100, 70 + 30 * 2 + 10);
        assertTrue(Phone.waitFor(HighScoreScreen.class) instanceof HighScoreScreen);
    }

    static void openRow(int row) {
        Phone.tap(100, 70 + 30 * row + 10);
        Phone.tap(100, 70 + 30 * row + 10);
    }

    @Test
    public void optionsFlipSoundAndLanguageAndGoBack() {
        openRow(1);
        assertTrue(Phone.screen() instanceof OptionsScreen);
        Phone.keys(Phone.UP, 2);
        Phone.key(Phone.DOWN);
        // The focus after the UPs is not fixed, so one more DOWN is pressed if the sound row at y
        // 145 is not focused yet.
        if (Phone.pixel(Phone.paint(), 30, 145) != FOCUS) {
            Phone.key(Phone.DOWN);
        }
        assertEquals(SOUND_ON, Phone.pixel(Phone.paint(), 170, 145));
        Phone.key(Phone.FIRE);
        assertEquals(SOUND_OFF, Phone.pixel(Phone.paint(), 170, 145));
        assertEquals(-1, Device.currentMusic());
        Phone.key(Phone.FIRE);
        assertEquals(SOUND_ON, Phone.pixel(Phone.paint(), 170, 145));
        assertEquals(0, Device.currentMusic());

        int flag = Phone.pixel(Phone.paint(), 170, 175);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        // Whichever value the language row had, FIRE switches it to the other.
        assertEquals(flag == VIE ? ENG : VIE, Phone.pixel(Phone.paint(), 170, 175));

        Phone.key(Phone.SOFT_LEFT);
        assertTrue(Phone.screen() instanceof MainMenuScreen);
        openRow(1);
        Phone.key(Phone.SOFT_RIGHT);
        assertTrue(Phone.screen() instanceof MainMenuScreen);
        openRow(1);
        Phone.tap(200, 300);
        assertTrue(Phone.waitFor(MainMenuScreen.class) instanceof MainMenuScreen);
    }

    @Test
    public void highScoresShowTheSavedRowsWithNumbersRightAligned() {
        ScoreBoard.addScore(900, "an");
        ScoreBoard.addScore(12345, "binh");
        ScoreBoard.saveScores();
        // With the first score zeroed in memory, the values checked next must come from what
        // opening the screen loads.
        HighScoreScreen.scores[0] = 0;
        openRow(2);
        assertEquals("binh", HighScoreScreen.names[0]);
        assertEquals(900, HighScoreScreen.scores[1]);
        int[] pixels = Phone.paint();
        // Two saved rows give panels at y 87 and 87 + 29, and none at 87 + 58.
        assertEquals(PANEL, Phone.pixel(pixels, 15, 87));
        assertEquals(PANEL, Phone.pixel(pixels, 15, 87 + 29));
        assertNotEquals(PANEL, Phone.pixel(pixels, 15, 87 + 2 * 29));
        boolean digitsLeftOfEdge = false;
        // Digits appear left of x 200 in the first row and nothing appears right of 202, so the
        // numbers end at the right edge.
        for (int x = 150; x < 200; x++) {
            for (int y = 90; y < 108; y++) {
                digitsLeftOfEdge |= Phone.pixel(pixels, x, y) != PANEL;
            }
        }
        assertTrue(digitsLeftOfEdge);
        for (int x = 202; x < 228; x++) {
            for (int y = 87; y < 110; y++) {
                assertEquals(PANEL, Phone.pixel(pixels, x, y));
            }
        }
        // The back button's icon stands at the right end of its 70x30 area (170, 290).
        assertEquals(BACK, Phone.pixel(pixels, 230, 305));
        assertNotEquals(BACK, Phone.pixel(pixels, 175, 295));
        Phone.tap(200, 300);
        assertTrue(Phone.waitFor(MainMenuScreen.class) instanceof MainMenuScreen);
    }

    @Test
    public void aboutScrollsPausesOnFireAndShowsTheVersion() throws Exception {
        openRow(4);
        final AboutScreen about = (AboutScreen) Phone.screen();
        assertEquals("1.0.3", Config.instance.version);
        Field wrapped = AboutScreen.class.getDeclaredField("wrappedCredits");
        wrapped.setAccessible(true);
        assertArrayEquals(new String[] {"Sam Example", "Chris Example"}, ((String[][]) wrapped.get(about))[4]);
        final int top = about.scrollY;
        // scrollY falls as the text scrolls. The first FIRE holds it still for five frames, and
        // the second lets it go on.
        assertTrue(Phone.waitUntil(() -> about.scrollY < top - 5));
        Phone.key(Phone.FIRE);
        int paused = about.scrollY;
        Phone.frames(5);
        assertEquals(paused, about.scrollY);
        Phone.key(Phone.FIRE);
        assertTrue(Phone.waitUntil(() -> about.scrollY < paused));
        Phone.key(Phone.SOFT_RIGHT);
        assertTrue(Phone.screen() instanceof MainMenuScreen);
    }

    @Test
    public void exitEndsTheMidlet() {
        openRow(5);
        assertNull(Phone.screen());
    }

    @Test
    public void shortScreenScrollsTheMenuAndTheHighScores() {
        // At 176x220 fewer than six rows fit, and moving the focus to the end scrolls the list to
        // scrollMax.
        Config.instance.onSizeChanged(176, 220);
        final MainMenuScreen menu = (MainMenuScreen) Phone.screen();
        assertTrue(menu.visibleCount < 6);
        Phone.keys(Phone.UP, 2);
        assertTrue(Phone.waitUntil(() -> menu.scrollOffset == menu.scrollMax && menu.scrollMax > 0));

        for (int i = 1; i <= 7; i++) {
            ScoreBoard.addScore(i * 100, "p" + i);
        }
        ScoreBoard.saveScores();
        GameScreen.switchScreen(GameScreen.SCREEN_TYPE_HIGH_SCORE);
        final HighScoreScreen scores = (HighScoreScreen) Phone.screen();
        assertTrue(scores.scrollable);
        Phone.key(Phone.DOWN);
        assertTrue(Phone.waitUntil(() -> scores.scrollOffset <= 4 - scores.maxScroll));
        Phone.key(Phone.UP);
        assertTrue(Phone.waitUntil(() -> scores.scrollOffset >= -2));
    }
}
