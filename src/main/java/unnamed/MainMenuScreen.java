/*
 * Shows the main menu as a column of item images over a background, moved by keys or touch and
 * acted on by switching screens. load hides the first entry when ScoreBoard reports no valid save,
 * sets itemCount and then calls layout, which fixes topY, the visible row count and the scroll
 * limits. render draws the rows inside a clip from those values, onKeyPressed and onReleased
 * change selectedIndex, and selectItem maps the index back to a screen, shifted by hiddenItems.
 * selectedIndex is static, so the choice carries over between loads of this screen.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuScreen extends GameScreen {

	private Image titleImage;
	private Image focusImage;
	private Image backgroundImage = null;

	private final String[] menuItems = { "choitiep", "choimoi", "tuychon", "diemcao", "gamekhac", "gioithieu", "thoat", };
	private Image[] itemImages = new Image[menuItems.length];
	private static int selectedIndex = 0;
	private int itemHeight = 30;


	private int itemCount = 0;

	private int topY = 130;


	/**
	 * Number of leading menuItems left out of the list: 1 when there is no save, which removes the
	 * continue entry, otherwise 0.
	 */
	private int hiddenItems = 0;

	public int visibleCount;
	public int scrollOffset = 0;
	public int scrollTarget = 0;
	public int scrollMax = 0;
	private int scrollDelta;
	private int scrollVelocity;

	public final void load() {
		Device.play(0, -1);
		try {
			System.out.println("MainMenu Init");
			backgroundImage = Image.createImage("/mainmenu.png");
			titleImage = Image.createImage("/td_mainmenu.png");
			focusImage = Image.createImage("/focus_menu.png");

			// Disable continue if no save file
			if (!hasSavedGame()) {
				System.out.println("khong co choi tiep");
				hiddenItems = 1;
			}

			// itemCount has to be set before layout, which centers and sizes the list from it.
			itemCount = menuItems.length - hiddenItems;
			System.out.println(new StringBuffer("numberOfItem:").append(itemCount).toString());
			layout();

			// Load menu item images
			for (int i = 0; i < itemImages.length; i++) {
				if (menuItems[i] != null) {
					itemImages[i] = Image.createImage(new StringBuffer("/menu_").append(menuItems[i]).append(".png").toString());
				}
			}
		} catch (IOException e) {
			System.out.println(new StringBuffer("Load image fial ").append(e.toString()).toString());
		}
	}

	/**
	 * Check if valid savegame exists
	 */
	private static boolean hasSavedGame() {
		return ScoreBoard.hasValidSave();
	}

	/**
	 * Release resources
	 */
	public final void unload() {
		backgroundImage = null;
		for (int i = 0; i < itemImages.length; i++) {
			itemImages[i] = null;
		}
		itemImages = null;
		focusImage = null;
		titleImage = null;
	}

	/**
	 * Calculate layout positions
	 */
	public final void layout() {
		// Center menu vertically
		topY = (Config.screenHeight - itemCount * itemHeight) / 2;
		
		System.out.println(new StringBuffer("iTopPaint=").append(topY).toString());
		visibleCount = itemCount;
		// A list too tall to center is pinned at 70 and shows only the whole rows that fit above
		// one row of bottom margin: on a 320 px screen with 7 items, (320-210)/2=55 becomes 70 and
		// visibleCount is (320-30-70)/30=7.
		if (topY < 70) {
			topY = 70;
			visibleCount = (Config.screenHeight - itemHeight - topY )/ itemHeight;
		}
		System.out.println(new StringBuffer("iCountMenuShow:").append(visibleCount).append(" numberOfItem:").append(itemCount).toString());
		resetScroll();
	}

	public final void onReleased(int actionType, int touchX, int touchY) {
		if (touchX >= (offsetX + 18 + 6) 
				&& touchX <= offsetX + 150
				&& touchY >= topY 
				&& touchY <= topY + itemCount * itemHeight) {
			// Row index from the touch offset at 30 px per row; tapping the row already selected
			// activates it, any other row only selects it.
			int touchedIndex = (touchY - topY) / itemHeight;
			if (touchedIndex == selectedIndex) {
				onKeyPressed(18);
			} else if (touchedIndex < itemCount) {
				selectedIndex = touchedIndex;
			}
		}
	}

	// ============= Rendering =============

	public final void render(Graphics g) {
		// Clear screen
		g.setColor(0);
		g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);

		// Draw background
		if (Config.screenHeight < 304) {
			g.drawImage(backgroundImage, Config.screenWidth >> 1, 0, Graphics.HCENTER | Graphics.TOP);
			g.drawImage(titleImage, Config.screenWidth >> 1, 15, Graphics.HCENTER | Graphics.TOP);
		} else {
			g.drawImage(backgroundImage, Config.screenWidth >> 1, Config.screenHeight >> 1, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(titleImage, Config.screenWidth >> 1, Config.screenHeight / 2 - 110, Graphics.HCENTER | Graphics.VCENTER);
		}
		// Draw menu items with scrolling
		g.setClip((Config.screenWidth / 2) - (backgroundImage.getWidth() / 2), 
				topY, 
				backgroundImage.getWidth(), 
				visibleCount * itemHeight);
		// Rows are drawn with VCENTER, so half a row is added to put each center in its slot, and
		// scrollOffset shifts the whole list up.
		int paintY = topY + (itemHeight >> 1) + -1 * scrollOffset;
		
		g.drawImage(focusImage, (offsetX + 25), paintY + selectedIndex
				* itemHeight, Graphics.VCENTER | Graphics.LEFT);
		
		for (int i = 0; i < itemCount; i++) {				
			// Images are read from hiddenItems on, so row 0 shows choimoi when the continue entry
			// is hidden.
			g.drawImage(itemImages[i + hiddenItems], (offsetX + 51 + 24), paintY + i* itemHeight, Graphics.VCENTER | Graphics.LEFT);
		}
	}

	// ============= Scrolling =============

	private void resetScroll() {
		scrollMax = itemCount * itemHeight - visibleCount * itemHeight;
		if (scrollMax < 0) {
			scrollMax = 0;
		}
		scrollTarget = 0;
		scrollOffset = 0;
	}

	private void animateScroll() {
		if (scrollMax > 0 && scrollOffset != scrollTarget) {
			// Moves about a quarter of the remaining distance per call, keeping the low four bits
			// of velocity as a fraction: from 0 toward 40, delta 160 gives a 10 px step, then
			// delta 120 gives 7 px with 8 carried.
			scrollDelta = scrollTarget - scrollOffset << 2;
			scrollVelocity += scrollDelta;
			scrollOffset += scrollVelocity >> 4;
			scrollVelocity &= 15;

			if (scrollOffset < 0) {
				scrollOffset = 0;
			}
			if (scrollOffset > scrollMax) {
				scrollOffset = scrollMax;
			}
		}
	}
	
	public final void scroll() {
		scrollTarget = topY + itemHeight * selectedIndex - Config.screenHeight / 2;
		animateScroll();
	}
	
	// ============= Input =============

	public final void onKeyPressed(int keyCode) {
		switch (keyCode) {
		case 12:
			if (selectedIndex > 0) {
				selectedIndex--;
			} else {
				selectedIndex = itemCount - 1;
			}
			break;

		case 13:
			if (selectedIndex < itemCount - 1) {
				selectedIndex++;
			} else {
				selectedIndex = 0;
			}
			break;

		case 18:
			if (selectedIndex >= 0) {
				selectItem();
			}
			break;
		}
	}

	/**
	 * Execute selected menu item
	 */
	private void selectItem() {
		if (selectedIndex == 0 && hiddenItems == 0) {
			System.out.println("Continue");
			GameScreen.switchScreen(SCREEN_TYPE_CONTINUE);
		} else if (selectedIndex == 0 + (1 - hiddenItems)) {
			System.out.println("New");
			GameScreen.switchScreen(SCREEN_TYPE_NEW_GAME);
		} else if (selectedIndex == 1 + (1 - hiddenItems)) {
			GameScreen.switchScreen(SCREEN_TYPE_OPTIONS);
		} else if (selectedIndex == 2 + (1 - hiddenItems)) {
			GameScreen.switchScreen(SCREEN_TYPE_HIGH_SCORE);
		} else if (selectedIndex == 3 + (1 - hiddenItems)) {
			Device.stop();
			GameScreen.switchScreen(SCREEN_TYPE_OTHER_GAMES);
		} else if (selectedIndex == 4 + (1 - hiddenItems)) {
			GameScreen.switchScreen(SCREEN_TYPE_ABOUT);
		} else if (selectedIndex == 5 + (1 - hiddenItems)) {
			GameScreen.exitGame();
		}
	}
	
	
}
