/*
 * Options menu with two rows, sound and language, each drawn as a label image with its current
 * state image beside it. Keys and taps move selectedIndex; fire, or a second tap on the same row,
 * toggles that row, and scroll eases the list toward the selected row. The back touch button is
 * registered every tick and acts like the soft key that returns to the main menu. Selection and
 * language are static, so they are kept when the screen is built again.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Options: sound on/off and the language flag; back returns to the main menu.
 */
public final class OptionsScreen extends GameScreen {
	private Image titleImage;

	
	private Image focusImage;

	
	private Image backgroundImage;
	

	
	/**
	 * Names of the label images, loaded as /menu_<name>.png.
	 */
	private final String[] menuNames;

	
	private Image[] itemImages;

	
	private Image backButtonImage;
	

	/**
	 * Static, so the selected row is kept when the options screen is opened again.
	 */
	private static int selectedIndex;

	/**
	 * Row height in pixels, used by hit-testing, drawing and scrolling.
	 */
	private int itemHeight;

	private int itemCount;

	private int topY;

	
	private Image soundOnImage;

	
	private Image soundOffImage;

	
	private Image vietnameseImage;

	
	private Image englishImage;

	
	/**
	 * Pixel offset subtracted from the row positions when drawing.
	 */
	public int scrollPos;

	
	public int scrollTarget;

	
	public int scrollMax;

	private int scrollDelta;

	/**
	 * The fraction of a pixel left over from the last step, in sixteenths; it lies between 0 and
	 * 15 after each step.
	 */
	private int scrollVelocity;

	
	/**
	 * 0 or 1, cycled by the language row.
	 */
	public static int languageIndex;

	public OptionsScreen() {
		this.backgroundImage = null;
		this.menuNames = new String[] { "amthanh", "ngonngu" };
		this.itemImages = new Image[this.menuNames.length];
		this.backButtonImage = null;
		this.itemHeight = 30;
		this.itemCount = 2;
		this.topY = 130;
		this.soundOnImage = null;
		this.soundOffImage = null;
		this.vietnameseImage = null;
		this.englishImage = null;
		this.scrollPos = 0;
		this.scrollTarget = 0;
		this.scrollMax = 0;
	}

	@Override
	public final void load() {
		try {
			System.out.println("MainMenu Init");
			this.backgroundImage = Image.createImage("/mainmenu.png");
			this.titleImage = Image.createImage("/td_mainmenu.png");
			this.focusImage = Image.createImage("/focus_menu.png");
			this.backButtonImage = Image.createImage("/bt_back.png");
			this.itemCount = 2;
			System.out.println(new StringBuffer("numberOfItem:").append(this.itemCount).toString());
			// layout runs after itemCount is set, since topY and the scroll range come from it.
			this.layout();
			for (int i = 0; i < this.itemImages.length; ++i) {
				System.out.println(new StringBuffer("sMenu[i]:").append(this.menuNames[i]).toString());
				if (this.menuNames[i] != null) {
					this.itemImages[i] = Image.createImage(new StringBuffer("/menu_").append(this.menuNames[i])
							.append(".png").toString());
				}
			}
			this.soundOnImage = Image.createImage("/sound_on.png");
			this.soundOffImage = Image.createImage("/sound_off.png");
			this.vietnameseImage = Image.createImage("/vie.png");
			this.englishImage = Image.createImage("/eng.png");
		} catch (IOException ex) {
			System.out.println(new StringBuffer("Load image fial ").append(ex.toString()).toString());
		}
	}

	@Override
	public final void unload() {
		this.backgroundImage = null;
		for (int i = 0; i < this.itemImages.length; ++i) {
			this.itemImages[i] = null;
		}
		this.itemImages = null;
		this.focusImage = null;
		this.titleImage = null;
		this.backButtonImage = null;
	}

	@Override
	public final void layout() {
		// Centres the rows vertically. For example, on a 320 high screen, 2 rows of 30 give (320 -
		// 60) / 2 = 130.
		this.topY = (Config.screenHeight - this.itemCount * this.itemHeight) / 2;
		System.out.println(new StringBuffer("iTopPaint=").append(this.topY).toString());
		// A new layout snaps the list back to the top.
		this.resetScroll();
	}

	@Override
	public final void tick() {
		// Runs every frame and adds the back button again as id 3.
		if (!TouchButtons.touchEnabled) {
			System.out.println("Dien thoai khong co touch");
			// Without touch, the button sits at the bottom right of the whole screen.
			TouchButtons.addTouchButton(3, Config.screenWidth - 70, Config.screenHeight - 30, 70, 30, 1);
		} else {
			System.out.println("-- Dang ky TOUCH");
			TouchButtons.clearButtons();
			// On screens larger than 240x320, the back button sits at the bottom right of a
			// centred 240x320 area. For example, height 400 gives (400 - 320) / 2 + 320 - 30 =
			// 330.
			int buttonY = (Config.screenHeight > 320 ? (Config.screenHeight - 320) / 2 + 320 : Config.screenHeight) - 30;
			// Example: a width of 320 gives (320 - 240) / 2 + 240 = 280, so the button starts at x
			// 210.
			int areaRight = (Config.screenWidth > 240 ? (Config.screenWidth - 240) / 2 + 240 : Config.screenWidth);
			TouchButtons.addTouchButton(3, areaRight - 70, buttonY, 70, 30, 1);
		}
	}

	@Override
	public final void onSelect(int id, int touchX, int touchY) {
		if (id == 3) {
			// Button 3 behaves like key 20, going back to screen 2.
			this.onKeyPressed(20);
		}
	}

	@Override
	public final void onReleased(int id, int x, int y) {
		// Taps count only in the strip from offsetX + 24 to offsetX + 150 across, over the height
		// of the rows.
		if (x >= offsetX + 24 && x <= offsetX + 150 && y >= this.topY
				&& y <= this.topY + this.itemCount * this.itemHeight) {
			final int index;
			// Tapping the row that is already selected activates it. Any other row is only
			// selected.
			if ((index = (y - this.topY) / this.itemHeight) == selectedIndex) {
				this.onKeyPressed(18);
				return;
			}
			// A tap on the inclusive bottom edge gives index == itemCount, which is ignored.
			if (index < this.itemCount) {
				selectedIndex = index;
			}
		}
	}

	@Override
	public final void render(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
		// Anchors 17 and 3 are HCENTER|TOP and HCENTER|VCENTER. Short screens draw the background
		// from the top.
		if (Config.screenHeight < 304) {
			g.drawImage(this.backgroundImage, Config.screenWidth >> 1, 0, 17);
			g.drawImage(this.titleImage, Config.screenWidth >> 1, 15, 17);
		} else {
			g.drawImage(this.backgroundImage, Config.screenWidth >> 1, Config.screenHeight >> 1, 3);
			g.drawImage(this.titleImage, Config.screenWidth >> 1, Config.screenHeight / 2 - 110, 3);
		}
		// Vertical centre of the first row, shifted up by the scroll position. Anchor 6 is
		// LEFT|VCENTER.
		int pointY = this.topY + (this.itemHeight >> 1) + -1 * this.scrollPos;
		// The focus marker sits at the left of the selected row.
		g.drawImage(this.focusImage, offsetX + 25, pointY + selectedIndex * this.itemHeight, 6);
		for (int i = 0; i < this.itemCount; ++i) {
			// Label images start at offsetX + 75, and the state image follows right after the
			// label's width.
			g.drawImage(this.itemImages[i], offsetX + 75, pointY + i * this.itemHeight, 6);
			if (i == 0) {
				g.drawImage(Device.soundEnabled ? this.soundOnImage : this.soundOffImage,
						offsetX + 75 + this.itemImages[i].getWidth(), pointY + i * this.itemHeight, 6);
			} else {
				if (i != 1) {
					continue;
				}
				// languageIndex 0 shows the Vietnamese flag and 1 the English one.
				g.drawImage(
						(languageIndex == 0) ? this.vietnameseImage : this.englishImage,
						offsetX + 75 + this.itemImages[i].getWidth(), pointY + i * this.itemHeight, 6);
			}
		}
		// Drawn at the position of touch button 3.
		TouchButtons.drawButtonIcon(g, 3, this.backButtonImage);
	}

	private void resetScroll() {
		// The scroll range is the total height of the rows: 60 for two rows of 30.
		this.scrollMax = this.itemCount * this.itemHeight;
		if (this.scrollMax < 0) {
			this.scrollMax = 0;
		}
		this.scrollTarget = 0;
		this.scrollPos = 0;
	}

	// Eases scrollPos toward scrollTarget, carrying the fractional part in the low 4 bits of scrollVelocity.
	private void animateScroll() {
		// Nothing moves with an empty range or when the list is already at the target.
		if (this.scrollMax <= 0) {
			return;
		}
		if (this.scrollPos == this.scrollTarget) {
			return;
		}
		// Moves a quarter of the gap per call, keeping the remainder in 16ths. A gap of 40 gives
		// 160 >> 4 = 10. A gap of 3 moves 0 first, then 1 on the next call.
		this.scrollDelta = this.scrollTarget - this.scrollPos << 2;
		this.scrollVelocity += this.scrollDelta;
		this.scrollPos += this.scrollVelocity >> 4;
		this.scrollVelocity &= 0xF;
		// Positions are clamped to 0..scrollMax. Example: row 0 with topY 130 on a 320-high screen
		// aims at -30, which the clamp holds at 0.
		if (this.scrollPos < 0) {
			this.scrollPos = 0;
		}
		if (this.scrollPos > this.scrollMax) {
			this.scrollPos = this.scrollMax;
		}
	}

	
	public final void scroll() {
		// Aims to put the selected row at mid-screen. Row 1 with topY 130 on a 320 high screen
		// gives 0.
		this.scrollTarget = this.topY + this.itemHeight * selectedIndex - Config.screenHeight / 2;
		this.animateScroll();
	}

	@Override
	public final void onKeyPressed(int key) {
		switch (key) {
		// Keys 12 and 13 move the selection and wrap at both ends.
		case 12: {
			if (selectedIndex > 0) {
				--selectedIndex;
				break;
			}
			selectedIndex = this.itemCount - 1;
			break;
		}
		case 13: {
			if (selectedIndex < this.itemCount - 1) {
				++selectedIndex;
				break;
			}
			selectedIndex = 0;
			break;
		}
		case 20:
		case 17: {
			switchScreen(SCREEN_TYPE_MAIN_MENU);
			break;
		}
		case 18: {
			if (selectedIndex < 0) {
				break;
			}
			this.activateSelected();
			break;
		}
		}
	}

	private void activateSelected() {
		switch (selectedIndex) {
		case 0: {
			// Toggling sound also starts or stops the music at once.
			Device.setSoundEnabled(!Device.soundEnabled);
			break;
		}
		case 1: {
			// Cycles languageIndex 0, 1, 0.
			if ((++languageIndex) > 1) {
				languageIndex = 0;
				break;
			}
			break;
		}
		}
	}
}
