/*
 * Draws a star at (posX, posY) using the StarLevel.starImages image for kind, then layers an
 * animation over it. The animation is driven by frame, which advances once per call. Kind 2 cycles
 * through the two light images without end. Other kinds stay idle at -1 until a random start runs
 * one pass of the efImages sequence. animate and animateSlow share frame and random, and differ
 * only in timing and start chance.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the StarLevel star image for kind, plus overlay effects timed by a counter that advances
 * once per call.
 */
public final class Target {

    public int posX = 0;
    public int posY = 0;
    /**
     * Degrees added to the angle of a shot that strikes this target (StarLevel.fireTarget).
     */
    public int deflection;
    public int kind;
    public int variant;
    private int frame;
    private Random random;

    public Target() {
        this.posX = 0;
        this.deflection = 0;
        this.kind = 0;
        // -1 marks no effect running for kinds other than 2.
        this.frame = -1;
        this.random = new Random();
    }

    public final void animate(Graphics g) {
        // A null image also skips the overlay, so frame does not advance for such a kind.
        if (StarLevel.starImages[this.kind] == null) {
            return;
        }
        // Anchor 3 is Graphics.HCENTER | Graphics.VCENTER, so posX and posY mark the image centre.
        g.drawImage(StarLevel.starImages[this.kind], this.posX, this.posY, 3);
        // Kind 2 loops without pause: lightImages[0] on counts 0-9, [1] on 10-19, and nothing on
        // the call that resets it at 20.
        if(this.kind == 2) {
            frame++;
            if(frame < 10){
               g.drawImage(StarLevel.lightImages[0], posX, posY, 3);
            }else if(frame < 20 && frame < 30){
               g.drawImage(StarLevel.lightImages[1], posX, posY, 3);
            }else{
               frame = 0;
            }
        }else{
            // Other kinds start an effect with a 1 in 25 chance per call while idle.
            if (this.random.nextInt(25) == 5 && frame == -1) {
                this.frame = 0;
            }
            // frame advances before the checks, so the call that starts an effect already draws
            // count 1.
            if (frame != -1) {
                frame++;
                // Over one effect, counts 1-5 and 10-14 draw efImages[1], 6-9 draw efImages[0],
                // and 15-24 draw efImages[2]. Count 25 ends the effect.
                if (frame > 5 && frame < 10) {
                   g.drawImage(StarLevel.efImages[0], posX, posY, 3);
                } else if (frame < 15 && frame < 20) {
                   g.drawImage(StarLevel.efImages[1], posX, posY, 3);
                } else if (frame < 25) {
                   g.drawImage(StarLevel.efImages[2], posX, posY, 3);
                }else{
                   frame = -1;
               }
            }
        }
    }    

    /**
     * Same as animate, but the light uses [0] for counts 0-14 and [1] for 15-19, and effects start
     * with a 1 in 10 chance.
     */
    public final void animateSlow(Graphics g) {
        if (StarLevel.starImages[this.kind] == null) {
            return;
        }
        g.drawImage(StarLevel.starImages[this.kind], this.posX, this.posY, 3);
        if (this.kind == 2) {
            frame++;
            if (frame < 15) {
                g.drawImage(StarLevel.lightImages[0], posX, posY, 3);
            } else if (frame < 20 && frame < 25) {
                g.drawImage(StarLevel.lightImages[1], posX, posY, 3);
            } else {
                frame = 0;
            }
        } else {
            // A 1 in 10 chance per call means an idle target starts an effect after ten calls on
            // average, against 25 in animate.
            if (this.random.nextInt(10) == 5 && frame == -1) {
                this.frame = 0;
            }
            if (frame != -1) {
                frame++;
                if (frame > 5 && frame < 10) {
                    g.drawImage(StarLevel.efImages[0], posX, posY, 3);
                } else if (frame < 15 && frame < 20) {
                    g.drawImage(StarLevel.efImages[1], posX, posY, 3);
                } else if (frame < 25) {
                    g.drawImage(StarLevel.efImages[2], posX, posY, 3);
                } else {
                    frame = -1;
                }
            }
        }
    }    
}
