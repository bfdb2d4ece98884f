package unnamed;

import Core.GMain;

import javax.microedition.lcdui.Graphics;

/**
 * Base screen whose hooks do nothing until a subclass overrides them.
 */
public class GameScreen {
    
   // ================== Screen types ================== 
    public static final short SCREEN_TYPE_MENU = 0;
    public static final short SCREEN_TYPE_PLAY = 1;
    public static final short SCREEN_TYPE_MAIN_MENU = 2;
    public static final short SCREEN_TYPE_SMALL_MENU = 3;
    public static final short SCREEN_TYPE_CONTINUE  = 4;
    public static final short SCREEN_TYPE_NEW_GAME  = 5;    
    public static final short SCREEN_TYPE_NEXT_LEVEL  = 6;
    public static final short SCREEN_TYPE_OPTIONS = 7;
    public static final short SCREEN_TYPE_HIGH_SCORE = 8;
    public static final short SCREEN_TYPE_OTHER_GAMES = 9;
    public static final short SCREEN_TYPE_ABOUT = 10;
    public static final short SCREEN_TYPE_OPTIONS_PLAY = 11;
    public static final short SCREEN_TYPE_SUBMIT_SCORE = 12;
    
    /**
     * The sound setting, shared by every screen (Device.DEFAULT).
     */
    public Device sound;
    
    //Current screen type
     public short type;
     /**
      * The width of the view and game.
      */
     public int viewWidth;
     /**
      * The height of the view and game.
      */
     public int viewHeight;
     /**
      * The x-offset for the view and game if smaller than the screen.
      */    
    public int offsetX;
    /**
      * The y-offset for the view and game if smaller than the screen.
      */
    public int offsetY;
    /**
     * The width of the view and game without any offset applied.
     */
    public int gameWidth;
    /**
     * The height of the view and game without any offset applied.
     */
    public int gameHeight; 
    
    /**
      * The previous GameScreen.
      */
     public GameScreen previous;
     /**
      * The next GameScreen, opened by pushScreen() if set.
      */
     public GameScreen next;    
    /**
     * Vertical space excluded from the screen height when laying out the view.
     */
    private int reservedHeight = 0;
   
    /**
     * The view starts at the 240x320 default from ScreenSizes, and type 0 is SCREEN_TYPE_MENU,
     * until setViewport runs.
     */
    public GameScreen() {
        this.sound = Device.DEFAULT;
        this.type = 0;
        this.viewWidth = ScreenSizes.screenSizes[0];
        this.viewHeight = ScreenSizes.screenSizes[1];        
        this.offsetX = 0;
        this.offsetY = 0;
        this.gameWidth = 0;
        this.gameHeight = 0;
        this.previous = null;
        this.next = null;
    }
     
     /**
      * Switches to the screen with the given id.
      */    
     public static void switchScreen(short key){
        Config.instance.openScreen(key, false);
     }
    
    
    /**
     * Opens the screen with the given id, or the next screen if one is set.
     */
    public final void pushScreen(short key) {
        // When next is set it is shown instead, and key is ignored.
        if(this.next == null)  Config.instance.openScreen(key, true); 
        else  Config.instance.showScreen(this.next, true);
    }
    
    public final void returnToPrevious() {
        // On a screen with no previous one this does nothing.
        if(this.previous != null){
           Config.instance.showScreen(this.previous, false);
        }
    }
    
    public static void exitGame() {
        // Exits through destroyApp so the engine is destroyed before the MIDlet ends.
        GMain.instance.destroyApp(true);
    }    
    
      public void tick() {
      }
      
      public void load() {
      }
      
      public void unload() {
      }
      
  public void layout() {
  }

  public void onDragged(int x, int y) {
  }

  public void onReleased(int id, int x, int y) {
  }

  public void onPressed(int x, int y) {
  }

  public void handleEvent(int key, int eventId, int bIndex, int sIndex, int sRelX, int key1) {
  }

  public void onSelect(int id, int x, int y) {
  }

  public void scroll() {
  }

  public void render(Graphics g) {
  }

  public void onKeyPressed(int key) {
  }

  /**
   * Centers a view smaller than the screen and clamps a larger one to it, leaving reservedHeight
   * pixels of height outside the view. Example: screen 320x480, width 240, height 320,
   * reservedHeight 40 gives offsetX 40, gameHeight 320, offsetY (480-40-320)/2 = 60.
   */
  public final void setViewport(int width, int height, int reservedHeight) {
      this.reservedHeight = reservedHeight;
      viewWidth = width;
      viewHeight = height;
      if (Config.screenWidth > width) {
          this.gameWidth = width;
          this.offsetX = (Config.screenWidth - width) >> 1;
      }
      else {
          this.gameWidth = Config.screenWidth;
          this.offsetX = 0;
      }
      if (Config.screenHeight - reservedHeight > height) {
          this.gameHeight = height;
          this.offsetY = (Config.screenHeight - reservedHeight - height) / 2;
      }
      else {
          this.gameHeight = Config.screenHeight - reservedHeight;
          this.offsetY = 0;
      }
  }

    /**
     * Refresh the view's size, e.g. after the screen changes size.
     */
    public final void refreshViewport() {
        // Reapplies the last requested size against the current Config screen size, so offsets
        // follow a size change.
        setViewport(viewWidth, viewHeight, reservedHeight);
        System.out.println("Game (" + offsetX + ", " + offsetY + ", " + gameWidth + ", " + gameHeight + ") - Full (" + Config.screenWidth + ", "+ Config.screenHeight + ")");
    }
    
    //drawing
    public static void drawText(Graphics graphics, String str, int x, int y, int anchor, int color)
    {
        Config.instance.font.drawString(graphics, str ,x ,y ,anchor ,color);
    }
    
    public static void drawSmallText(Graphics graphics, String str, int x, int y, int anchor, int color)
    {
        Config.instance.smallFont.drawString(graphics, str ,x ,y ,anchor ,color);
    }
    
    public static void drawTextOutlined(Graphics graphics, String str, int x, int y, int anchor, int color, int outlineColor)
    {
        Config.instance.smallFont.drawStringOutlined(graphics, str, x, y, anchor, color, outlineColor);
    }

    /**
     * Restores the full-screen clip after a screen has narrowed it.
     */
    public static void clipToScreen(Graphics graphics) {
        graphics.setClip(0, 0, Config.screenWidth, Config.screenHeight);
    }
}
