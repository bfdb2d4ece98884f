/*
 * Moves a shot in a straight line and draws it. On its first active update the shot records where
 * it stands as its start. Each later update places it timer * SPEED pixels from that start along
 * angle through OrbitPoint.placeAt, so the path is recomputed from the start and never
 * accumulated. draw and drawHighlight paint only active shots, centred on the position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A shot of StarLevel: it flies from where it was put along its angle (degrees, as
 * OrbitPoint.placeAt counts them) and stops once it leaves the circle of LevelConfig.
 */
public final class Shot {

    /**
     * Pixels a shot flies each update.
     */
    public static final int SPEED = 6;

    public OrbitPoint position;
    /**
     * Updates since the shot was put in place.
     */
    public int timer;
    public int angle;
    public boolean active;
    private int startX;
    private int startY;

    public final void update() {
        if (!this.active) {
            return;
        }
        // The start is taken only while timer is 0, so timer must be reset whenever a shot is put
        // somewhere new, or it keeps flying from the old start.
        if (this.timer == 0) {
            this.startX = this.position.x;
            this.startY = this.position.y;
        }
        this.timer++;
        this.position.placeAt(this.startX, this.startY, this.timer * SPEED, this.angle);
        // Outside the circle and moving away from it: the cannon's shot starts on the rim and
        // flies inwards, so only a shot on its way out is stopped.
        int dx = this.position.x - LevelConfig.centerX;
        int dy = this.position.y - LevelConfig.centerY;
        // The second test is the dot product of the offset from the centre and the distance
        // travelled, which is positive only when the shot has an outward component.
        if (dx * dx + dy * dy > LevelConfig.radius * LevelConfig.radius
                && dx * (this.position.x - this.startX) + dy * (this.position.y - this.startY) > 0) {
            this.active = false;
        }
    }

    public final void draw(Graphics g) {
        if (this.active) {
            g.drawImage(StarLevel.bulletImages[1], this.position.x, this.position.y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public final void drawHighlight(Graphics g) {
        if (this.active) {
            g.drawImage(StarLevel.bulletImages[2], this.position.x, this.position.y, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(StarLevel.bulletImages[0], this.position.x, this.position.y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
