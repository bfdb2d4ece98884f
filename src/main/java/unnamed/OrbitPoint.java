/*
 * Holds a screen position, set directly or by placeAt from a pivot, a radius and an angle. paint
 * draws the first ball image there, plus a sparkle image four pixels up and to the left that
 * changes with a per-point paint counter.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A point placed on a circle around a pivot, drawn with a cycling sparkle overlay.
 */
public final class OrbitPoint {
	public int x;
	public int y;

	/**
	 * The paint count within the sparkle cycle; the two-argument constructor leaves it at its
	 * default of 0.
	 */
	private int counter;

	public OrbitPoint() {
		x = 0;
		y = 0;
		counter = 0;
	}

	public OrbitPoint(int posX, int posY) {
		x = posX;
		y = posY;
	}

	/**
	 * Place star in orbital around pivot
	 * 
	 * @param pivotX X-coordinate of pivot point
	 * @param pivotY Y-coordinate of pivot point
	 * @param radius Distance from pivot point
	 * @param angleDegrees Angle in degrees
	 * @return This star for chaining
	 */
	public final OrbitPoint placeAt(int pivotX, int pivotY, int radius, int angleDegrees) {
		// 0 degrees points right. Screen y grows downward, so larger angles turn clockwise.
		// Example: pivot (100,100), radius 20, 90 degrees gives (100,120).
		double angleRadians = angleDegrees * Math.PI / 180.0;
		float cosAngle = (float) Math.cos(angleRadians);
		float sinAngle = (float) Math.sin(angleRadians);
		// The int cast truncates toward zero; it does not round.
		x = (int) (pivotX + radius * cosAngle);
		y = (int) (pivotY + radius * sinAngle);
		return this;
	}

	public final void paint(Graphics g) {
		// Nothing but a log line is drawn until StarLevel.ballImages is set. Indices 0 to 4 are
		// used.
		if (StarLevel.ballImages != null) {
			g.drawImage(StarLevel.ballImages[0], x, y,
					Graphics.VCENTER | Graphics.HCENTER);

			int starX = x - 4;
			int starY = y - 4;

			counter++;
			// After the increment the counter runs from 1 to 21: 4 and 5 show image 1, 1 to 3 and
			// 6 to 8 show image 2, 9 to 14 show image 3, and 15 to 20 show image 4.
			if (counter > 3 && counter < 6) {
				g.drawImage(StarLevel.ballImages[1], starX, starY,
						Graphics.VCENTER | Graphics.HCENTER);
			} else if (counter < 9 && counter < 12) {
				g.drawImage(StarLevel.ballImages[2], starX, starY,
						Graphics.VCENTER | Graphics.HCENTER);
			} else if (counter < 15 && counter < 18) {
				g.drawImage(StarLevel.ballImages[3], starX, starY,
						Graphics.VCENTER | Graphics.HCENTER);
			} else if (counter < 21 && counter < 24) {
				g.drawImage(StarLevel.ballImages[4], starX, starY,
						Graphics.VCENTER | Graphics.HCENTER);
			} else {
				// The counter returns to 0 once it reaches 21, so the overlay cycles every 21
				// paints. No overlay is drawn on the reset paint.
				counter = 0;
			}
			// The Graphics is left with red as its colour for whatever draws next.
			g.setColor(0xff0000);
		} else {
			System.out.println("BALLL NULLLLLLLL");
		}
	}
}
