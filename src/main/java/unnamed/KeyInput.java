package unnamed;

/**
 * The game keys held down, fed by Config. A key pressed and released between two frames still
 * counts as down for the next frame, so a short tap is never lost.
 */
public final class KeyInput {

    private static boolean[] held = new boolean[21];
    private static boolean[] tapped = new boolean[21];

    public static boolean isDown(short key) {
        return held[key] || tapped[key];
    }

    public static void press(int key) {
        if (key >= 0 && key < held.length) {
            held[key] = true;
            tapped[key] = true;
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
        for (int i = 0; i < held.length; i++) {
            held[i] = false;
            tapped[i] = false;
        }
    }
}
