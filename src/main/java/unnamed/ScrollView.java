/*
 * Tracks a scrollable content area inside a viewport. Each axis keeps a target offset and a
 * current offset; while content overflows, both lie between -(content size - view size) and 0.
 * Input methods (pressAt, dragTo, momentumScroll, scrollUp/Down, jumpTo, centerOn) move the target
 * through clampTargetX/clampTargetY, and animate eases the current offset toward it each frame.
 * getScreenY and screenToContentY read the current offset. setBounds must run first, since
 * clamping and the fits flags depend on viewW and viewH. In list mode, reaching the bottom fires
 * the listener unless suppressEvents is set, which extendContent and retractContent toggle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollView {
	/**
	 * Pixels moved by one scrollUp or scrollDown call.
	 */
	private int scrollStep;

	
	/**
	 * Each animate frame moves (distance + easeStep) >> easeShift; with shift 3, a gap of 100
	 * moves 13 and a gap of 1 still moves 1, so the target is always reached.
	 */
	private int easeShift;

	
	private int easeStep;

	
	/**
	 * Amount that extendContent adds to contentHeight and retractContent removes.
	 */
	public int scrollbarSize;
	

	
	public int contentWidth;

	
	public int contentHeight;
	

	/**
	 * Set by setListener; pins short content to the top instead of centring it, and lets a drag
	 * carry curY past the clamped range.
	 */
	public boolean listMode;

	
	/**
	 * Whether the last press landed on the view; dragTo and momentumScroll do nothing while false.
	 */
	public boolean hit;

	
	public boolean suppressEvents;

	private int curX;
	private int curY;

	private int targetX;
	private int targetY;

	private int viewX;
	public int viewY;

	private int viewW;
	private int viewH;

	/**
	 * Last pointer position, so each drag applies only the movement since the previous event.
	 */
	private int dragX;
	private int dragY;
	private Callback listener;

	
	private boolean fitsWidth;

	
	/**
	 * Never true in list mode, so a list always scrolls vertically.
	 */
	private boolean fitsHeight;

	/**
	 * A non-positive finalShift falls back to 3.
	 */
	public ScrollView(int width, int height, int finalShift) {
		this.scrollStep = 50;
		this.easeShift = 3;
		this.easeStep = 1 << this.easeShift;
		this.scrollbarSize = 30;
		this.contentWidth = 0;
		this.contentHeight = 0;
		this.listMode = false;
		this.hit = false;
		this.suppressEvents = false;
		this.curX = 0;
		this.curY = 0;
		this.targetX = 0;
		this.targetY = 0;
		this.viewX = 0;
		this.viewY = 0;
		this.viewW = 0;
		this.viewH = 0;
		this.dragX = 0;
		this.dragY = 0;
		this.listener = null;
		this.fitsWidth = false;
		this.fitsHeight = false;
		this.contentWidth = width;
		this.contentHeight = height;
		this.easeShift = (finalShift > 0 ? finalShift : 3);
		this.easeStep = 1 << this.easeShift;
	}

	
	public final void setListener(Callback cb) {
		this.listMode = true;
		this.listener = cb;
	}

	
	/**
	 * Non-positive sizes keep the previous size. Content that fits is centred: view 240 and
	 * content 200 give offset 20. Otherwise the target is re-clamped only after an earlier call
	 * has set a size, and viewW/viewH are stored before clamping because the clamp reads them.
	 */
	public final void setBounds(int x, int y, int width, int height) {
		if (width <= 0) {
			width = this.viewW;
		}
		if (height <= 0) {
			height = this.viewH;
		}
		if (this.contentWidth <= width) {
			this.targetX = (this.curX = width - this.contentWidth >> 1);
		} else if (this.viewW != 0) {
			this.viewW = width;
			this.clampTargetX(0);
		}
		if (this.contentHeight <= height) {
			this.targetY = (this.curY = (this.listMode ? 0 : (height - this.contentHeight >> 1)));
		} else if (this.viewH != 0) {
			this.viewH = height;
			this.clampTargetY(0);
		}
		this.fitsWidth = (this.contentWidth <= width);
		this.fitsHeight = (!this.listMode && this.contentHeight <= height);
		this.viewX = x;
		this.viewY = y;
		this.viewW = width;
		this.viewH = height;
	}

	
	/**
	 * Sets an absolute target offset (negative scrolls down or right), clamped, and snaps the
	 * current offset to it with no easing.
	 */
	public final void jumpTo(int posX, int posY) {
		this.applyOffset(posX, posY);
		this.curX = this.targetX;
		this.curY = this.targetY;
	}

	
	/**
	 * Puts content point (posX, posY) at the view centre: with viewH 200 and posY 500, offsetY is
	 * 400 and the target becomes -400 before clamping. Points in the first half-view map to 0.
	 */
	public final void centerOn(int posX, int posY) {
		int offsetX = posX - (this.viewW >> 1);
		int offsetY = posY - (this.viewH >> 1);
		this.applyOffset((offsetX <= 0) ? 0 : (-offsetX), (offsetY <= 0) ? 0 : (-offsetY));
	}

	
	/**
	 * Adding -target first makes the clamp produce offset itself, clamped, rather than a relative
	 * move.
	 */
	private void applyOffset(int offsetX, int offsetY) {
		if (!this.fitsWidth) {
			this.clampTargetX(-this.targetX + offsetX);
		} else {
			this.targetX = this.viewW - this.contentWidth >> 1;
		}
		if (!this.fitsHeight) {
			this.clampTargetY(-this.targetY + offsetY);
			return;
		}
		this.targetY = (this.listMode ? 0 : (this.viewH - this.contentHeight >> 1));
	}

	
	/**
	 * Keeps the span from topEdge to topEdge + bottomMargin in view. With viewH 200, targetY 0,
	 * topEdge 180 and bottomMargin 40, the bottom overshoots by 220 - 200 = 20, so targetY becomes
	 * -20.
	 */
	public final void pullBackToEdge(int topEdge, int bottomMargin) {
		if (this.contentHeight > this.viewH) {
			int overshoot = -this.targetY - topEdge;
			if (overshoot > 0) {
				this.targetY += overshoot;
			} else {
				overshoot = topEdge + bottomMargin - (this.viewH - this.targetY);
				if (overshoot > 0) {
					this.targetY -= overshoot;
				}
			}
		}
		if (this.suppressEvents) {
			return;
		}
		// Fires when the span reaches the end of the content.
		if (this.listener != null && topEdge + bottomMargin >= this.contentHeight) {
			this.listener.onEvent();
		}
	}

	
	public final void scrollUp() {
		if (this.fitsHeight) {
			return;
		}
		this.clampTargetY(this.scrollStep);
	}

	
	public final void scrollDown() {
		if (this.fitsHeight) {
			return;
		}
		this.clampTargetY(-this.scrollStep);
	}

	
	public final void animate() {
		// Does no easing at all while this flag is set.
		if (TouchButtons.touchEnabled) {
			return;
		}
		if (!this.fitsWidth) {
			if (this.curX < this.targetX) {
				this.curX += this.targetX - this.curX + this.easeStep >> this.easeShift;
			} else if (this.curX > this.targetX) {
				this.curX -= this.curX - this.targetX + this.easeStep >> this.easeShift;
			}
		}
		if (!this.fitsHeight) {
			if (this.curY < this.targetY) {
				this.curY += this.targetY - this.curY + this.easeStep >> this.easeShift;
			} else if (this.curY > this.targetY) {
				this.curY -= this.curY - this.targetY + this.easeStep >> this.easeShift;
			}
		}
	}

	
	public final int getScreenY() {
		return this.curY + this.viewY;
	}

	
	/**
	 * Converts a screen y to an offset, clamps it and snaps the current offset to it.
	 */
	public final void setScreenY(int screenY) {
		this.targetY = screenY - this.viewY;
		this.clampTargetY(0);
		this.curY = this.targetY;
	}

	
	public final int screenToContentY(int localY) {
		return localY - (this.curY + this.viewY);
	}

	
	public final void clearListener() {
		this.listener = null;
	}

	
	public final void pressAt(int x, int y) {
		// A press counts anywhere when all content fits; otherwise it must fall inside the view,
		// edges included.
		this.hit = ((this.fitsWidth && this.fitsHeight) || (x >= this.viewX && x <= this.viewX + this.viewW && y >= this.viewY && y <= this.viewY + this.viewH));
		if (!this.hit) {
			return;
		}
		this.dragX = x;
		this.dragY = y;
		// In list mode, when curY sits past either end, the target is left alone so the snap back
		// continues.
		if (this.listMode && (this.curY > 0 || this.curY < -(this.contentHeight - this.viewH))) {
			return;
		}
		this.targetX = this.curX;
		this.targetY = this.curY;
	}

	
	public final void momentumScroll(int prevX, int prevY, int currentTime, int deltaX, int deltaY) {
		if (!this.hit) {
			return;
		}
		// Only a flick under 250 ms that moved more than 1 pixel adds momentum; 20 pixels in 100
		// ms scales by 500/100 = 5 to 100 pixels. Excluding 0 avoids a divide by zero.
		if (currentTime > 0 && currentTime < 250 && (Math.abs(prevX - deltaX) > 1 || Math.abs(prevY - deltaY) > 1)) {
			if (!this.fitsWidth) {
				this.clampTargetX((prevX - deltaX) * (500 / currentTime));
			}
			if (!this.fitsHeight) {
				this.clampTargetY((prevY - deltaY) * (500 / currentTime));
			}
		}
	}

	
	public final void dragTo(int x, int y) {
		if (!this.hit) {
			return;
		}
		if (!this.fitsWidth) {
			this.clampTargetX(x - this.dragX);
			this.curX = this.targetX;
		}
		if (!this.fitsHeight) {
			if (this.listMode) {
				// curY follows the finger freely, including past the edges, while the target stays
				// clamped.
				this.curY += y - this.dragY;
				this.clampTargetY(this.curY - this.targetY);
			} else {
				this.clampTargetY(y - this.dragY);
				this.curY = this.targetY;
			}
		}
		this.dragX = x;
		this.dragY = y;
	}

	/**
	 * Range is -(contentHeight - viewH) to 0; contentHeight 500 and viewH 200 give -300 to 0.
	 * Short list content makes the lower bound positive, so it is pinned to 0.
	 */
	private void clampTargetY(int delta) {
		if ((delta = this.targetY + delta) > 0) {
			this.targetY = 0;
		} else if (delta < -(this.contentHeight - this.viewH)) {
			this.targetY = -(this.contentHeight - this.viewH);
			if (this.listMode) {
				if (this.targetY > 0) {
					this.targetY = 0;
				}
				if (this.suppressEvents) {
					return;
				}
				if (this.listener != null && this.contentHeight > 0) {
					this.listener.onEvent();
				}
			}
		} else {
			this.targetY = delta;
		}
	}

	private void clampTargetX(int deltaX) {
		if ((deltaX = this.targetX + deltaX) > 0) {
			deltaX = 0;
		} else if (deltaX < -(this.contentWidth - this.viewW)) {
			deltaX = -(this.contentWidth - this.viewW);
		}
		this.targetX = deltaX;
	}

	
	/**
	 * Overlap test in screen coordinates; a span that only touches the view's top or bottom edge
	 * is not visible.
	 */
	public final boolean isVisibleY(int offset, int size) {
		return offset + size > this.viewY && offset < this.viewY + this.viewH;
	}

	public final void extendContent() {
		this.suppressEvents = true;
		// When already scrolled to the bottom, the target moves too, so the bottom stays in view
		// after growth.
		if (this.contentHeight > this.viewH && this.targetY <= -(this.contentHeight - this.viewH)) {
			this.targetY -= this.scrollbarSize;
		}
		this.contentHeight += this.scrollbarSize;
	}

	public final void retractContent() {
		this.suppressEvents = false;
		if (this.contentHeight > this.viewH && this.targetY <= -(this.contentHeight - this.viewH)) {
			this.targetY += this.scrollbarSize;
		}
		this.contentHeight -= this.scrollbarSize;
	}

	
	public final void applyClip(Graphics g) {
		g.setClip(this.viewX, this.viewY, this.viewW, this.viewH);
	}

	
	public final void applyClipIntersect(Graphics g, int clipX, int clipY, int clipW, int clipH) {
		// Left and top take the larger origin; width and height are measured from the given clip
		// origin and shortened when the view ends first.
		g.setClip((this.viewX < clipX) ? clipX : this.viewX, (this.viewY < clipY) ? clipY : this.viewY, (this.viewX + this.viewW < clipX + clipW) ? (this.viewX + this.viewW - clipX) : clipW, (this.viewY + this.viewH < clipY + clipH) ? (this.viewY + this.viewH - clipY) : clipH);
	}
}
