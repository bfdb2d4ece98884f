/*
 * Default width and height that every GameScreen's view starts from.
 */
package unnamed;

public interface ScreenSizes {
    
    public static final int[] screenSizes = {240, 320};
}
