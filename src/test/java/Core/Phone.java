/*
 * Drives the game under test through MicroEmulator's headless phone. fresh starts the MIDlet once,
 * then resets the save store, high scores, sound, size and screen while holding Config.instance's
 * lock. key and tap send press and release pairs to GMain's canvas and then wait. screen reads
 * Config's private current field by reflection. waitUntil and waitFor check conditions under the
 * same lock. paint renders the current screen off-screen so tests can check pixels.
 */
package Core;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.app.Headless;

import unnamed.Config;
import unnamed.Device;
import unnamed.GameScreen;
import unnamed.HighScoreScreen;
import unnamed.SaveStore;

/**
 * Test helper: the MIDlet runs once per test JVM in MicroEmulator's headless phone (240x320,
 * record store in memory); keys and pointer events go in through GMain's canvas as the phone
 * sends them.
 */
public final class Phone {

    /**
     * Negative codes as the canvas receives them for the phone's game keys and soft keys.
     */
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7, CLEAR = -8;

    /**
     * Starts the MIDlet if needed and brings it back to a fresh main menu: no save, no high
     * scores, sound on.
     */
    public static void fresh() throws Exception {
        // A null screen also restarts the phone, as after a test that ended the MIDlet.
        if (GMain.instance == null || screen() == null) {
            Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "--propertiesjad", "src/main/resources/game.jad", "Core.GMain"});
        }
        // Holding the lock keeps the game loop from running a frame while the store, the tables
        // and the screen are swapped.
        synchronized (Config.instance) {
            try {
                RecordStore.deleteRecordStore("StarSave");
            } catch (Exception e) {
                // no store yet
            }
            // A new SaveStore over the emptied store, so nothing from an earlier test is loaded.
            Config.instance.saveStore = new SaveStore("StarSave");
            for (int i = 0; i < HighScoreScreen.scores.length; i++) {
                HighScoreScreen.scores[i] = 0;
                HighScoreScreen.names[i] = "";
            }
            Device.soundEnabled = true;
            Config.instance.onSizeChanged(240, 320);
            GameScreen.switchScreen(GameScreen.SCREEN_TYPE_MAIN_MENU);
        }
        frames(2);
    }

    public static void key(int code) {
        GMain.instance.canvas.keyPressed(code);
        GMain.instance.canvas.keyReleased(code);
        // Two frames let the loop handle the event before the caller inspects state.
        frames(2);
    }

    public static void keys(int code, int times) {
        for (int i = 0; i < times; i++) {
            key(code);
        }
    }

    public static void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Each char is sent as its own code, so 'a' sends 97 and '2' sends 50.
            key(text.charAt(i));
        }
    }

    public static void tap(int x, int y) {
        GMain.instance.canvas.pointerPressed(x, y);
        GMain.instance.canvas.pointerReleased(x, y);
        frames(2);
    }

    /**
     * The phone hides the MIDlet and shows it again while the lock holds its loop inside a frame.
     */
    public static void hideAndShowWithinAFrame() {
        synchronized (Config.instance) {
            GMain.instance.canvas.hideNotify();
            GMain.instance.canvas.showNotify();
        }
    }

    /**
     * Waits for n frames of the MIDlet's own loop.
     */
    public static void frames(int n) {
        try {
            // Each frame is counted as 60 ms, so frames(2) sleeps 120 ms.
            Thread.sleep(n * 60L);
        } catch (InterruptedException e) {
        }
    }

    public static GameScreen screen() {
        if (Config.instance == null) {
            return null;
        }
        try {
            Field current = Config.class.getDeclaredField("current");
            current.setAccessible(true);
            synchronized (Config.instance) {
                return (GameScreen) current.get(Config.instance);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Waits up to ten seconds for the condition; true if it came.
     */
    public static boolean waitUntil(Condition condition) {
        // 200 tries of one 60 ms frame each give the ten seconds.
        for (int i = 0; i < 200; i++) {
            synchronized (Config.instance) {
                if (condition.holds()) {
                    return true;
                }
            }
            frames(1);
        }
        return false;
    }

    /**
     * Waits up to ten seconds for the screen of this class.
     */
    public static GameScreen waitFor(final Class type) {
        // A timeout is not reported here; the caller gets whatever screen is current and must
        // check its type.
        waitUntil(() -> type.isInstance(screen()));
        return screen();
    }

    /**
     * What the screen shows now, as pixels 0xRRGGBB.
     */
    public static int[] paint() {
        Image image = Image.createImage(Config.screenWidth, Config.screenHeight);
        Config.instance.paint(image.getGraphics());
        int[] pixels = new int[Config.screenWidth * Config.screenHeight];
        image.getRGB(pixels, 0, Config.screenWidth, 0, 0, Config.screenWidth, Config.screenHeight);
        for (int i = 0; i < pixels.length; i++) {
            // Masking drops the alpha byte, so pixels compare directly with 0xRRGGBB constants.
            pixels[i] &= 0xFFFFFF;
        }
        return pixels;
    }

    public static int pixel(int[] pixels, int x, int y) {
        // Row-major index: on a 240-wide screen, (30, 85) is 85 * 240 + 30 = 20430.
        return pixels[y * Config.screenWidth + x];
    }
}
