package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Credits scroll inside an off-screen buffer the size of the game area, which is then centred on
 * screen.
 */
public final class AboutScreen extends GameScreen {
	/**
	 * Tiêu đề game
	 */
public Image headerImage = null;

	/**
	 * Mô hình cái nút nhỏ phía dưới
	 */
public Image backButton = null;

	/**
	 * Buffer of the letters
	 */
public Image textImage = null;

	/**
	 * Buffer of the whole credits
	 */
public Graphics textGraphics = null;

	/**
	 * Current Y position to Scroll credit
	 */
public int scrollY = 50;
	private boolean scrollPaused = false;
	private String[][] credits = new String[][] {
		new String[] {"Ngôi Sao Sáng","Phiên bản " + Config.instance.version},
		new String[] {"Giới thiệu chung","Được thành lập từ năm 2010 từ một bộ phận của Acme Interactive, Example Games ra đời với mục tiêu cung cấp những sản phẩm game và ứng dụng trên điện thoại di động, game trên nền Flash, wap phục vụ nhu cầu giải trí của người Việt. Với đội ngũ không ngừng phát triển về chất lượng cũng như số lượng, Example Games chọn cho mình hướng đi riêng trước việc ngày càng nhiều đơn vị nhảy vào thị trường game, đó là xây dựng game gắn với truyền thống văn hóa, lịch sử, xã hội của người Việt. Cho đến nay, Example Games đã vươn lên thành một trong những nhà cung cấp game và ứng dụng hàng đầu cho các Công ty viễn thông tại Việt Nam như NorthNet, SouthCell...."},
		new String[] {"Nguyên tắc chơi","Bắn sao cho tất cả các ngôi sao sáng thì bạn sẽ chuyển thắng. Càng về sau thì độ khác càng cao hơn. Các ngôi sao phản xạ theo cách góc 30, 90 và 120 độ so với góc tới."},
		new String[] {"Trưởng dự án:", "Alex Example"},
		new String[] {"Lập trình", "Sam Example", "Chris Example"},
		new String[] {"Đồ họa", "Jordan Example", "Taylor Example"},
		new String[] {"Kiểm thử phần mềm", "Morgan Example"},
		new String[] {"Bản quyền", "Example Games"}
	};

	/**
	 * Credits with text wrapped
	 */
	private String[][] wrappedCredits = null;


	public final void load() {
		try {
			headerImage = Image.createImage("/gioithieu.png");
			backButton = Image.createImage("/bt_back.png");
		} catch (IOException e) {
		}
		layout();
		
	}

	public final void layout() {
		textImage = null;
		// The buffer is rebuilt on each layout. render draws nothing until it exists.
		textImage = Image.createImage(gameWidth, gameHeight);
		textGraphics = textImage.getGraphics();
		wrappedCredits = new String[credits.length][];
		for (int i = 0; i < wrappedCredits.length; i++) {
			// Each string after the heading is wrapped and shown under it, one after the other. The
			// width leaves a 20 px margin on each side.
			wrappedCredits[i] = Config.instance.font.wrapText(credits[i][1],
					gameWidth - 20 * 2);
			for (int k = 2; k < credits[i].length; k++) {
				String[] more = Config.instance.font.wrapText(credits[i][k], gameWidth - 20 * 2);
				String[] joined = new String[wrappedCredits[i].length + more.length];
				System.arraycopy(wrappedCredits[i], 0, joined, 0, wrappedCredits[i].length);
				System.arraycopy(more, 0, joined, wrappedCredits[i].length, more.length);
				wrappedCredits[i] = joined;
			}
		}
		System.gc();
	}

	/**
	 * Release resources
	 */
	public final void unload() {
		headerImage = null;
		backButton = null;
		textImage = null;
		for (int i = 0; i < wrappedCredits.length; i++) {
			wrappedCredits[i] = null;
		}
	}

	public final void tick() {
		
		int px,py;
		if(TouchButtons.touchEnabled){
			System.out.println("-- Dang ky TOUCH");
			TouchButtons.clearButtons();
			
			// On touch devices, positions are taken inside a 240x320 area centred on larger
			// screens. Example: height 400 gives (400-320)/2+320 = 360, so py = 330.
			int areaBottom=Config.screenHeight;
			if(Config.screenHeight>320)
				areaBottom=(Config.screenHeight-320)/2+320;
			
			int areaRight=Config.screenWidth;
			if(Config.screenWidth>240)
				areaRight=(Config.screenWidth-240)/2+240;
			
			px=areaRight-25-45;// le phải màn hình
			py=areaBottom-15-15;// le dưới màn hình
		}else{
			System.out.println("Dien thoai khong co touch");
			px=Config.screenWidth-25-45;
			py=Config.screenHeight-15-15;
		}
		
		// Button id 3 is a 70x30 area. It must match the actionType checked in onReleased and
		// the id passed to drawButtonIcon.
		TouchButtons.addTouchButton(3, px, py, 70, 30, 1);
	}

	/**
	 * React to keyboard input
	 */
	public final void onKeyPressed(int keyCode) {
		// 18 toggles the pause and returns; 17 and 20 go back to screen 2.
		switch (keyCode) {
		case 18:
			scrollPaused = !scrollPaused;
			return;
		case 17:
		case 20:
			GameScreen.switchScreen(SCREEN_TYPE_MAIN_MENU);
			break;
		}
	}

	public final void onReleased(int actionType, int touchX, int touchY) {
		// -1 toggles the pause, the same as key 18.
		if(actionType==-1){
			scrollPaused = !scrollPaused;
			return;
		}
			
		
		if (actionType == 3) {
			onKeyPressed(17);
		} 
	}
	
	

	public final void render(Graphics g) {
		if(textImage==null)return;
		// Draw header into the buffer
		if (Config.screenHeight < 304) {
			textGraphics.drawImage(headerImage, gameWidth >> 1, 0,
					Graphics.HCENTER | Graphics.TOP);
		} else {
			textGraphics.drawImage(headerImage, gameWidth >> 1, gameHeight >> 1,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		// This keeps the credits between y 45 and gameHeight-35.
		textGraphics.setClip(0, 45, gameWidth, gameHeight - 80);
		// draw heading
		int y = scrollY;
		for (int i = 0; i < credits.length; i++) {
			if (y > 0) {
				GameScreen.drawSmallText(textGraphics, credits[i][0], gameWidth >> 1, y,
						2, 0xffffff);
			}
			y += (Config.instance.headingFont.height + 10);
			// draw information
			for (int j = 0; j < wrappedCredits[i].length; j++) {
				if (y > 0) {
					GameScreen.drawText(textGraphics, wrappedCredits[i][j], gameWidth >> 1, y,
							2, 0xfefefe);
				}
				y += Config.instance.font.height;
			}
			y += Config.instance.font.height;
		}
		// The credits move up 1 px per frame. Once the whole list has risen so its end is above y
		// 20, it restarts at gameHeight-20.
		if (!scrollPaused) {
			// Restart from the bottom once all credits have scrolled past
			scrollY = (y < 20) ? gameHeight - 20 : scrollY - 1;
		}
		// The clip is reset so the next frame's header draw is not cut to the text band.
		textGraphics.setClip(0, 0, gameWidth, gameHeight);
		// draw to screen
		g.setColor(0xffffff);
		g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
		g.drawImage(textImage, Config.screenWidth >> 1, Config.screenHeight >> 1,
				Graphics.HCENTER | Graphics.VCENTER);

		// Draw icon
		TouchButtons.drawButtonIcon(g, 3, backButton);
	}
}
