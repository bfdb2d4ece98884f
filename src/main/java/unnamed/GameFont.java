/*
 * Wraps an lcdui system font and draws text with it, either plain or with a one-pixel outline, and
 * breaks text into lines that fit a width. wrapText builds lines word by word, measuring each
 * candidate with the font, and cuts words that are too wide for any line.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text drawing over an lcdui Font. Anchor 0 draws from the left edge, 2 centres on x; y is the
 * top of the text.
 */
public final class GameFont {

    public Font font;
    public int height;

    public GameFont(int style, int size) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        // Line height of the font, used to stack lines of text.
        this.height = this.font.getHeight();
    }

    public final void drawString(Graphics g, String s, int x, int y, int anchor, int color) {
        g.setFont(this.font);
        g.setColor(color);
        // Any anchor other than 2 draws left-aligned.
        g.drawString(s, x, y, (anchor == 2 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP);
    }

    public final void drawStringOutlined(Graphics g, String s, int x, int y, int anchor, int color, int outlineColor) {
        // Four copies in the outline colour, each shifted one pixel, then the text itself on top.
        drawString(g, s, x - 1, y, anchor, outlineColor);
        drawString(g, s, x + 1, y, anchor, outlineColor);
        drawString(g, s, x, y - 1, anchor, outlineColor);
        drawString(g, s, x, y + 1, anchor, outlineColor);
        drawString(g, s, x, y, anchor, color);
    }

    /**
     * Breaks s into lines no wider than width, at spaces where it can; a word wider than the
     * line is cut where it reaches the edge.
     */
    public final String[] wrapText(String s, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int start = 0;
        while (start < s.length()) {
            // Each space ends a word, so two spaces in a row give an empty word, which joins the
            // line as an extra space.
            int end = s.indexOf(' ', start);
            if (end < 0) {
                end = s.length();
            }
            String word = s.substring(start, end);
            start = end + 1;
            // The word is first tried after a space at the end of the open line.
            String joined = line.length() == 0 ? word : line.toString() + " " + word;
            if (this.font.stringWidth(joined) <= width) {
                line.setLength(0);
                line.append(joined);
                continue;
            }
            // The open line is full, so it is emitted and the word starts a new one.
            if (line.length() > 0) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            // A word wider than the line is cut into pieces. cut shrinks from one short of the
            // word's length until the prefix fits, but never below 1, so each piece keeps at least
            // one character even if that character alone is too wide.
            while (this.font.stringWidth(word) > width && word.length() > 1) {
                int cut = word.length() - 1;
                while (cut > 1 && this.font.stringWidth(word.substring(0, cut)) > width) {
                    cut--;
                }
                lines.addElement(word.substring(0, cut));
                word = word.substring(cut);
            }
            // What is left of the word opens the next line, so later words may join it.
            line.append(word);
        }
        // Empty input, or input of spaces only, gives an empty array.
        if (line.length() > 0) {
            lines.addElement(line.toString());
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
