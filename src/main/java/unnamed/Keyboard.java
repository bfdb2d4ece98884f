/*
 * Edits a bounded text buffer at a cursor. sendKey either cycles letters for a keypad digit,
 * replacing the last typed letter while the same digit repeats within MULTI_TAP_DELAY, or handles
 * backspace, cursor moves and plain characters. The last instance built is kept in instance.
 */
package unnamed;

/**
 * The text being typed. Keys come in as raw key codes (Config.inputHandler.sendKey) or from
 * TextKeyboard. Keypad digits type letters multi-tap in modes 0 (lower case) and 1 (upper case)
 * and digits in mode 2; with shift set, or for any other character code, the code goes in as it
 * is.
 */
public final class Keyboard {

    public static Keyboard instance = null;
    /**
     * A repeated keypad digit within this many milliseconds picks the next letter.
     */
    public static final int MULTI_TAP_DELAY = 800;
    /**
     * Letters for each keypad digit; 0 and 1 have one character each and never cycle.
     */
    private static final String[] LETTERS = {"0", "1", "abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz"};

    public boolean shift = false;
    public boolean locked = false;
    public GameFont normalFont;
    public GameFont selectedFont;

    private final StringBuffer text = new StringBuffer();
    private final int maxLength;
    private int cursor = 0;
    private int mode = 0;
    /**
     * The digit last typed multi-tap, or -1 once anything else breaks the run.
     */
    private int lastDigit = -1;
    private int letterIndex = 0;
    private long lastTime = 0;

    public Keyboard(int maxLength) {
        this.maxLength = maxLength;
        this.normalFont = Config.instance.smallFont;
        this.selectedFont = Config.instance.font;
        instance = this;
    }

    public final void setMode(int mode) {
        this.mode = mode;
        this.lastDigit = -1;
    }

    public final String getText() {
        return this.text.toString();
    }

    public final int getCursor() {
        return this.cursor;
    }

    public final void sendKey(int code) {
        long now = System.currentTimeMillis();
        if (!this.shift && code >= '0' && code <= '9' && this.mode != 2) {
            String letters = LETTERS[code - '0'];
            // Example: three quick presses of 2 give a, then b, then c, changing the same
            // character, and a fourth wraps back to a. A pause of 800 ms or more starts a new
            // letter.
            if (code - '0' == this.lastDigit && now - this.lastTime < MULTI_TAP_DELAY && letters.length() > 1) {
                this.letterIndex = (this.letterIndex + 1) % letters.length();
                this.text.setCharAt(this.cursor - 1, letter(letters.charAt(this.letterIndex)));
            } else {
                this.letterIndex = 0;
                // If the buffer is full, nothing is typed and the run is broken, so the next press
                // can't overwrite an earlier character.
                this.lastDigit = insert(letter(letters.charAt(0))) ? code - '0' : -1;
            }
            this.lastTime = now;
            return;
        }
        this.lastDigit = -1;
        // Raw codes: 8 or -8 delete the character before the cursor, and -3 and -4 move the cursor
        // left and right, matching the arrow codes Config maps.
        if (code == 8 || code == -8) {
            if (this.cursor > 0) {
                this.text.deleteCharAt(--this.cursor);
            }
        } else if (code == -3) {
            if (this.cursor > 0) {
                this.cursor--;
            }
        } else if (code == -4) {
            if (this.cursor < this.text.length()) {
                this.cursor++;
            }
        } else if (code >= 32) {
            insert((char) code);
        }
    }

    private char letter(char c) {
        // Mode 1 upper-cases letters; digits pass through toUpperCase unchanged.
        return this.mode == 1 ? Character.toUpperCase(c) : c;
    }

    private boolean insert(char c) {
        // Input beyond maxLength is dropped.
        if (this.text.length() >= this.maxLength) {
            return false;
        }
        this.text.insert(this.cursor++, c);
        return true;
    }
}
