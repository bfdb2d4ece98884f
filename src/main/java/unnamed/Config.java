/*
 * Central engine that GMain drives: init builds the fonts and the save store, the first
 * setScreenSize opens the main menu, and from then on update and paint run the current GameScreen
 * each frame. Screens form a short stack through previous: a screen opened over another keeps the
 * covered one drawn beneath it, and replacing the top screen unloads both. Phone key codes are
 * mapped to game keys and fed to KeyInput, the text Keyboard and the screen, while pointer events
 * are hit-tested against TouchButtons first. Input callbacks, update and paint are synchronized on
 * this object, so they never run on the screens at the same time.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The engine GMain drives: it holds the screen size, the fonts and the save store, turns the
 * phone's keys and pointer into the game's key codes and touch buttons, and runs the current
 * GameScreen (built by ObjectFactory) each frame.
 */
public final class Config {

    /**
     * Set by init; screens and Keyboard reach the fonts through it, so init must run before any
     * Keyboard is built.
     */
    public static Config instance;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Half sizes are the sizes shifted right by one, so odd sizes round down: a width of 175 gives
     * 87.
     */
    public static int halfWidth;
    public static int halfHeight;
    /**
     * The text input that gets the raw key codes while a name is typed; null otherwise.
     */
    public static Keyboard inputHandler;

    public GameFont font;
    public GameFont smallFont;
    public GameFont headingFont;
    public SaveStore saveStore;
    public String version;

    /**
     * Top of the screen stack. It is null before the first setScreenSize and after destroy, and
     * frame and input calls return early or skip the screen while it is null.
     */
    private GameScreen current;
    /**
     * The phone's own fire key code, mapped to game key 18 ahead of the fixed codes in gameKey.
     */
    private int fireKeyCode;

    public final void init(boolean hasPointerEvents, String platform, int fireKeyCode, String version, boolean keyNamesOk) {
        System.out.println("+ Platform " + platform);
        instance = this;
        // Screens read this flag when placing their touch buttons.
        TouchButtons.touchEnabled = hasPointerEvents;
        this.fireKeyCode = fireKeyCode;
        this.version = version;
        this.font = new GameFont(Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        this.smallFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.headingFont = new GameFont(Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        this.saveStore = new SaveStore("StarSave");
    }

    /**
     * Sets the screen size; the first call opens the main menu.
     */
    public final synchronized void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        halfWidth = width >> 1;
        halfHeight = height >> 1;
        // Only the first call opens a screen; later calls, such as those from onSizeChanged, only
        // update the sizes.
        if (this.current == null) {
            openScreen(GameScreen.SCREEN_TYPE_MAIN_MENU, false);
        }
    }

    public final synchronized void onSizeChanged(int width, int height) {
        setScreenSize(width, height);
        // Walks down the stack, so the screen drawn beneath the top one also fits the new size.
        for (GameScreen screen = this.current; screen != null; screen = screen.previous) {
            screen.refreshViewport();
            screen.layout();
        }
    }

    /**
     * Builds the screen of this type and shows it; keepCurrent keeps the current screen under it.
     */
    public final void openScreen(short type, boolean keepCurrent) {
        // The type and viewport are set before load, so load can lay out for the current size and
        // tell how the screen was opened, as GameState does with its type.
        GameScreen screen = ObjectFactory.create(type);
        screen.type = type;
        screen.refreshViewport();
        screen.load();
        showScreen(screen, keepCurrent);
    }

    /**
     * Shows a screen that is already loaded. Without keepCurrent the current screen, and the one
     * it was shown over unless that is the one coming back, are unloaded.
     */
    public final void showScreen(GameScreen screen, boolean keepCurrent) {
        if (keepCurrent) {
            // The old screen stays loaded and is drawn beneath the new one.
            screen.previous = this.current;
        } else if (this.current != null) {
            // When a pushed screen is replaced by the one it covered, comingBack keeps that one
            // from being unloaded.
            unloadCurrent(screen);
        }
        this.current = screen;
        // Held keys and touch buttons of the old screen are dropped, so they don't act on the new
        // one.
        KeyInput.clear();
        TouchButtons.clearButtons();
    }

    /**
     * Unloads the current screen and the one it was shown over, unless that one is comingBack.
     */
    private void unloadCurrent(GameScreen comingBack) {
        this.current.unload();
        if (this.current.previous != null && this.current.previous != comingBack) {
            this.current.previous.unload();
        }
    }

    public final synchronized void update() {
        if (this.current == null) {
            return;
        }
        // tick may replace the current screen, so scroll runs on whichever screen is current after
        // it.
        this.current.tick();
        if (this.current != null) {
            this.current.scroll();
        }
        // Clearing taps after the frame makes a short press count for exactly one update.
        KeyInput.endFrame();
    }

    public final synchronized void paint(Graphics g) {
        if (this.current == null) {
            return;
        }
        GameScreen.clipToScreen(g);
        // The covered screen is drawn first and the clip reset after it, so the top screen
        // overlays it on a full-screen clip.
        if (this.current.previous != null) {
            this.current.previous.render(g);
            GameScreen.clipToScreen(g);
        }
        this.current.render(g);
    }

    /**
     * Game key codes: 12 up, 13 down, 14 left, 15 right, 18 fire, 17 left soft key, 20 right soft
     * key, 0-9 the digit keys; -1 for any other key.
     */
    private int gameKey(int key) {
        // ASCII '0' to '9' (48 to 57) become 0 to 9; for example, 53 gives 5.
        if (key >= 48 && key <= 57) {
            return key - 48;
        }
        // Tested before the switch, so a phone whose fire code matches one of the fixed codes
        // below still gets 18.
        if (key == this.fireKeyCode) {
            return 18;
        }
        switch (key) {
            case -1:
                return 12;
            case -2:
                return 13;
            case -3:
                return 14;
            case -4:
                return 15;
            case -5:
                return 18;
            case -6:
                return 17;
            case -7:
                return 20;
        }
        return -1;
    }

    public final synchronized void keyPressed(int key) {
        int gameKey = gameKey(key);
        // Unmapped keys give -1, which KeyInput's range check drops.
        KeyInput.press(gameKey);
        if (inputHandler != null) {
            // The text input gets the raw code, not the game key, so letters, backspace and arrow
            // codes reach it unchanged.
            inputHandler.sendKey(key);
        }
        if (this.current != null && gameKey != -1) {
            this.current.onKeyPressed(gameKey);
        }
    }

    public final synchronized void keyReleased(int key) {
        KeyInput.release(gameKey(key));
    }

    public final synchronized void pointerPressed(int x, int y) {
        if (this.current == null) {
            return;
        }
        int id = TouchButtons.hitTest(x, y);
        // Every press reaches onPressed; onSelect follows only when the point lies on a touch
        // button.
        this.current.onPressed(x, y);
        if (id != -1) {
            this.current.onSelect(id, x, y);
        }
    }

    public final synchronized void pointerDragged(int x, int y) {
        if (this.current != null) {
            this.current.onDragged(x, y);
        }
    }

    public final synchronized void pointerReleased(int x, int y) {
        if (this.current != null) {
            // The release reports the button under the finger, or -1 when there is none, so a
            // screen can act only when the finger lifts on a button.
            this.current.onReleased(TouchButtons.hitTest(x, y), x, y);
        }
    }

    /**
     * The phone hides the MIDlet: the sound stops, and a game under way opens its pause menu.
     */
    public final synchronized void pause() {
        // Music is silenced but its track is kept, so resume can start it again.
        Device.DEFAULT.reset();
        if (this.current instanceof GameState) {
            ((GameState) this.current).pause();
        }
    }

    public final synchronized void resume() {
        // With the in-game menu on top, the music stays silenced when the MIDlet comes back.
        if (!(this.current instanceof InGameMenu)) {
            Device.DEFAULT.resume();
        }
    }

    public final synchronized void destroy() {
        Device.stop();
        if (this.current != null) {
            // Passing null unloads both the top screen and the one under it.
            unloadCurrent(null);
            this.current = null;
        }
    }
}
