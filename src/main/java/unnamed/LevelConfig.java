/*
 * Holds the centre and radius of the play circle, which computeCircle derives from the current
 * screen size.
 */
package unnamed;

public final class LevelConfig {    
    /**
     * These take Config's half sizes at class load; computeCircle must run once the real screen
     * size is known.
     */
    public static int centerX = Config.halfWidth;
    public static int centerY = Config.halfHeight;
    public static int radius;

    public LevelConfig() {
        
    }

    public static void computeCircle() {
        // Half the shorter side minus 10, capped at 110. Example: 240x320 gives 110 and 176x208
        // gives 78.
        radius = (Config.screenWidth > Config.screenHeight ? Config.halfHeight : Config.halfWidth) - 10;
        // Larger screens keep the 110-pixel circle.
        if (radius > 110) {
            radius = 110;
        }
        centerX = Config.screenWidth >> 1;
        centerY = Config.screenHeight >> 1;
        System.out.println(("sXCircle:" + centerX + " sYCircle:" + centerY + " sRCircle:" + radius));
    }    
}
