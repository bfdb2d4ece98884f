/*
 * Tracks, for each game key, whether it is held, whether it was tapped this frame and when it went
 * down. Config feeds presses and releases and calls endFrame after each update, and screens poll
 * isDown.
 */
package unnamed;

/**
 * The game keys held down, fed by Config. A press counts as down for the next frame, even when
 * the key is released before it, so a tap moves once; a key held longer than REPEAT_DELAY counts
 * as down on every frame after that.
 */
public final class KeyInput {

    public static final int REPEAT_DELAY = 300;

    /**
     * Sized 21 for game keys 0 to 20; press and release ignore other codes.
     */
    private static boolean[] held = new boolean[21];
    private static boolean[] tapped = new boolean[21];
    private static long[] pressTime = new long[21];

    public static boolean isDown(short key) {
        // Example: a key pressed at 1000 ms counts on the next frame, then on every frame from
        // 1300 ms while it is still held.
        return tapped[key] || (held[key] && System.currentTimeMillis() - pressTime[key] >= REPEAT_DELAY);
    }

    public static void press(int key) {
        // A repeated press event while the key is held keeps the first press time, so repeats
        // don't reset the delay.
        if (key >= 0 && key < held.length && !held[key]) {
            held[key] = true;
            tapped[key] = true;
            pressTime[key] = System.currentTimeMillis();
        }
    }

    public static void release(int key) {
        if (key >= 0 && key < held.length) {
            held[key] = false;
        }
    }

    /**
     * Called after each frame: the taps have been seen.
     */
    public static void endFrame() {
        for (int i = 0; i < tapped.length; i++) {
            tapped[i] = false;
        }
    }

    public static void clear() {
        // Used on a screen change, so keys held on the old screen don't act on the new one.
        for (int i = 0; i < held.length; i++) {
            held[i] = false;
            tapped[i] = false;
        }
    }
}
