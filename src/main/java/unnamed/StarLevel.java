/*
 * Runs one screen of a ring shooter. A cannon moves round a circle in 5-degree steps and fires a
 * shot back across it, and each target a shot strikes is marked kind 2 and spawns one or two new
 * shots along its own deflected angle. Level builders fill the shared static target array for
 * GameState.level, scaling positions from LevelConfig's centre and radius. The host constructs the
 * object, which loads the images, then calls startNextLevel or reinitialize to create the cannon
 * and shot array, then calls update and draw each frame. update moves shots, resolves hits through
 * checkCollision and fireTarget, and when every shot has stopped it advances, ends the game or
 * retries.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Instances hold only the arrow animation counter and shotCount. The images, level data, cannon
 * and shots are static, so every instance shares them and any instance overwrites them.
 */
public final class StarLevel {

    /**
     * Counter for the arrow overlay in drawTargets. It advances once per highlighted target per
     * frame, so two targets on the aim line make the animation run twice as fast. It drops back to
     * 0 when it reaches 15.
     */
    private int animFrame;

    /**
     * Scratch point for placing arrows in drawTargets. Each highlighted target replaces it with a
     * new OrbitPoint, then moves it 20 pixels out from the target with placeAt. Being static, it
     * is shared by every instance.
     */
    public static OrbitPoint tempPos = new OrbitPoint();

    public static Image starImages[];
    public static Image lightImages[];
    public static Image ballImages[];
    public static Image arrowImages[];
    public static Image arrowBackImages[];
    public static Image efImages[];
    /**
     * Point on the ring where the cannon sits. startNextLevel and reinitialize create it, draw
     * moves it to angleStep * 5 degrees, and the fire key uses it as the origin of the first shot.
     * draw and the fire path in update dereference it, so one of those two setup methods must run
     * before the first frame.
     */
    public static OrbitPoint cannon;
    /**
     * Aim position counted in 5-degree steps. The wrap in update keeps it in 0 to 71, so the
     * cannon angle runs from 0 to 355 degrees. For example, step 71 is 355 and one more step wraps
     * to 0.
     */
    public static int angleStep;
    public static Image bulletImages[];

    /**
     * Targets of the current level, replaced by a fresh array in each buildLevel method. After a
     * build targetCount equals the array length, and every loop over targets is bounded by
     * targetCount rather than targets.length.
     */
    public static Target targets[];
    public static int targetCount;
    /**
     * Set when the cannon fires. It is cleared by startNextLevel, reinitialize and the retry
     * branch of update. While it is true, update ignores the aim and fire keys, and draw shows the
     * shots instead of the cannon and aim preview.
     */
    public static boolean shooting;
    /**
     * Shots of the current volley in firing order. Index 0 is the shot fired from the cannon, and
     * later entries are spawned by struck targets. Only the first shotCount entries are live.
     * Slots past that may still hold objects from an earlier volley.
     */
    public static Shot shots[];
    /**
     * Number of filled entries in shots, and the index addShot writes next. It is set to 0 before
     * each level build, so a new volley starts at slot 0.
     */
    public int shotCount;
    

    /**
     * Only loads the images. The cannon, shot array and targets stay unset until startNextLevel or
     * reinitialize runs. Because the image arrays are static, creating another instance reloads
     * and replaces them.
     */
    public StarLevel() {
        loadImages();
    }


    /**
     * Loads numbered PNG resources from the jar root, building each name from a prefix and an
     * index, such as "/ball3.png" for ball slot 3. One try block wraps every loop, so the first
     * failure stops loading at that point. The remaining slots of that array and every array
     * loaded after it stay null, and the exception is only printed.
     */
    private void loadImages(){
        animFrame = 0;
        efImages = new Image[3];
        bulletImages = new Image[3];
        lightImages = new Image[2];
        ballImages = new Image[5];
        arrowImages = new Image[3];
        arrowBackImages = new Image[3];
        starImages = new Image[5];
        int i = 0;
        try {
            i = 0;
            // Equivalent to a for loop over starImages.length; the break is its only exit.
            do {
                if (i >= starImages.length) {
                    break;
                }
                starImages[i] = Image.createImage("/star" + i + ".png");
                i++;
            } while (true);
            for (i = 0; i < 3; i++) {
                efImages[i] = Image.createImage("/ef" + i + ".png");
            }

            for (i = 0; i < 3; i++) {
                arrowImages[i] = Image.createImage("/arrow" + i + ".png");
                arrowBackImages[i] = Image.createImage("/arrow" + i + ".png");
            }
            for (i = 0; i < 5; i++) {
                ballImages[i] = Image.createImage("/ball" + i + ".png");
            }

            for (i = 0; i < 3; i++) {
                bulletImages[i] = Image.createImage("/bullet" + i + ".png");
            }

            for (i = 0; i < 2; i++) {
                lightImages[i] = Image.createImage("/light" + i + ".png");
            }

        } catch (Exception ioexception) {
            System.out.println("Load image of class CManagerStar " + ioexception.toString());
        }
    }

    /**
     * Used by update to retry the level when a volley ends with targets left and lives remaining.
     * It rebuilds the targets, which clears every kind 2 mark, but keeps angleStep, the cannon and
     * the shots array. Zeroing shotCount makes the next addShot overwrite slot 0. It does not
     * clear shooting, so the caller does that.
     */
    public final void resetLevel() {
        shotCount = 0;
        loadLevel();
    }

    /**
     * Dispatches on GameState.level to one of 30 builders. A level outside 1 to 30 matches no
     * branch. targets and targetCount then keep whatever the previous build left, or stay null and
     * 0 if nothing has been built yet.
     */
    private void loadLevel() {
        if (GameState.level == 1) {
            buildLevel1();
        } else if (GameState.level == 2) {
            buildLevel2();
        } else if (GameState.level == 3) {
            buildLevel3();
        } else if (GameState.level == 4) {
            buildLevel4();
        } else if (GameState.level == 5) {
            buildLevel5();
        } else if (GameState.level == 6) {
            buildLevel6();
        } else if (GameState.level == 7) {
            buildLevel7();
        } else if (GameState.level == 8) {
            buildLevel8();
        } else if (GameState.level == 9) {
            buildLevel9();
        } else if (GameState.level == 10) {
            buildLevel10();
        } else if (GameState.level == 11) {
            buildLevel11();
        } else if (GameState.level == 12) {
            buildLevel12();
        } else if (GameState.level == 13) {
            buildLevel13();
        } else if (GameState.level == 14) {
            buildLevel14();
        } else if (GameState.level == 15) {
            buildLevel15();
        } else if (GameState.level == 16) {
            buildLevel16();
        } else if (GameState.level == 17) {
            buildLevel17();
        } else if (GameState.level == 18) {
            buildLevel18();
        } else if (GameState.level == 19) {
            buildLevel19();
        } else if (GameState.level == 20) {
            buildLevel20();
        } else if (GameState.level == 21) {
            buildLevel21();
        } else if (GameState.level == 22) {
            buildLevel22();
        } else if (GameState.level == 23) {
            buildLevel23();
        } else if (GameState.level == 24) {
            buildLevel24();
        } else if (GameState.level == 25) {
            buildLevel25();
        } else if (GameState.level == 26) {
            buildLevel26();
        } else if (GameState.level == 27) {
            buildLevel27();
        } else if (GameState.level == 28) {
            buildLevel28();
        } else if (GameState.level == 29) {
            buildLevel29();
        } else if (GameState.level == 30) {
            buildLevel30();
        }
    }

    /**
     * Sets up a fresh round: a new cannon at angle 0, an empty 25-slot shot array, five lives and
     * the targets of GameState.level. reinitialize does the same work without touching
     * GameState.lives.
     */
    public final void startNextLevel() {
        System.out.println("initializeNextLevel");
        shooting = false;
        cannon = new OrbitPoint();
        angleStep = 0;
        // angleStep was just zeroed, so this places the cannon at 0 degrees on the ring with
        // LevelConfig's centre and radius.
        cannon.placeAt(LevelConfig.centerX, LevelConfig.centerY, LevelConfig.radius, angleStep * 5);
        shotCount = 0;
        // Holds 25 shots. addShot fills the slots in order by shotCount and never reallocates the
        // array.
        shots = new Shot[25];
        // Lives are refilled to 5 at level start. update takes one per shot fired, and the
        // level-clear score is (lives + 1) * 10.
        GameState.lives = 5;
        loadLevel();
    }


    /**
     * Same setup as startNextLevel, but GameState.lives keeps its current value, so lives already
     * spent stay spent. Both methods print the same log text.
     */
    public final void reinitialize() {
        System.out.println("initializeNextLevel");
        shooting = false;
        cannon = new OrbitPoint();
        angleStep = 0;
        cannon.placeAt(LevelConfig.centerX, LevelConfig.centerY, LevelConfig.radius, angleStep * 5);
        shotCount = 0;
        shots = new Shot[25];
        loadLevel();
    }

    /**
     * Four kind 0 targets with deflection 90. Variant is never set here, so it keeps whatever the
     * Target constructor gives. Target 3 uses radius / 1 + 20, so with radius 100 it sits at
     * centerX - 80.
     */
    private static void buildLevel2() {
        targetCount = 4;
        targets = new Target[targetCount];
        // new Target[count] holds only nulls, so every slot is filled before any field is
        // assigned. Each builder repeats this loop.
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        // Integer division: with radius 100, radius / 5 is 20, so target 0 lands at (centerX + 20,
        // centerY + 20).
        targets[0].posX = LevelConfig.centerX + LevelConfig.radius / 5;
        targets[0].posY = LevelConfig.centerY + LevelConfig.radius / 5;
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[1].posX = LevelConfig.centerX - LevelConfig.radius / 2;
        targets[1].posY = LevelConfig.centerY - LevelConfig.radius / 2 + 10;
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[2].posX = LevelConfig.centerX + LevelConfig.radius / 2;
        targets[2].posY = LevelConfig.centerY - LevelConfig.radius / 3;
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[3].posX = LevelConfig.centerX - LevelConfig.radius / 1 + 20;
        targets[3].posY = LevelConfig.centerY + LevelConfig.radius / 11;
        targets[3].kind = 0;
        targets[3].deflection = 90;
    }

    /**
     * Two targets of kind 0, deflection 90, variant 0. The fixed pixel offsets do not scale with
     * the radius. With radius 100, target 0 lands at (centerX - 40, centerY + 2) and target 1 at
     * (centerX - 60, centerY - 58).
     */
    private static void buildLevel1() {
        targetCount = 2;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - LevelConfig.radius / 2 + 10;
        targets[0].posY = LevelConfig.centerY + LevelConfig.radius / 10 - 8;
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX - LevelConfig.radius / 2 - 10;
        targets[1].posY = LevelConfig.centerY - LevelConfig.radius / 2 - 8;
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
    }

    /**
     * Seven targets: target 0 is kind 4 and the rest are kind 0. Positions divide the radius by a
     * decimal and truncate. With radius 100, target 0 is at (centerX + 52, centerY - 44), since
     * 100 / 1.9 = 52.63 and 100 / 2.25 = 44.44.
     */
    private static void buildLevel13() {
        targetCount = 7;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.9D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.25D);
        targets[0].kind = 4;
        targets[0].deflection = 30;
        targets[0].variant = 2;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.875D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 6.38D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.45D);
        // radius / 57.5 is below 1 for any radius under 57.5, and target 2 then sits exactly on
        // the centre row. With radius 100 it is 1 pixel below.
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 57.5D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.39D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 8.84D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 4.4D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 9.58D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.25D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.9D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.37D);
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.83D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
    }

    /**
     * Five targets. Four are kind 3 with deflection 120 and variant 1, each spawning a single shot
     * when hit; target 4 is kind 0. With radius 100, target 3 is at (centerX - 27, centerY - 60),
     * from 100 / 3.7 = 27.03 and 100 / 1.66 = 60.24.
     */
    private static void buildLevel14() {
        targetCount = 5;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 3.6D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.7D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.55D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 6.38D);
        targets[1].kind = 3;
        targets[1].deflection = 120;
        targets[1].variant = 1;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.49D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.7D);
        targets[2].kind = 3;
        targets[2].deflection = 120;
        targets[2].variant = 1;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.7D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.66D);
        targets[3].kind = 3;
        targets[3].deflection = 120;
        targets[3].variant = 1;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.7D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.38D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
    }

    /**
     * Ten targets: two kind 3, one kind 4 and seven kind 0. With radius 100, target 8 is at
     * (centerX + 63, centerY - 53). Target 9 uses the same divisors with opposite signs and lands
     * at (centerX - 63, centerY + 53), the mirror image through the centre.
     */
    private static void buildLevel15() {
        targetCount = 10;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.6D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.7D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.96D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.3D);
        targets[1].kind = 3;
        targets[1].deflection = 120;
        targets[1].variant = 1;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 8.2D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.29D);
        targets[2].kind = 4;
        targets[2].deflection = 30;
        targets[2].variant = 2;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.7D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 16.42D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.26D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 6.05D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 6.76D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.2D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.51D);
        targets[6].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.96D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.23D);
        targets[7].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 8.21D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
        targets[8].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.57D);
        targets[8].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.88D);
        targets[8].kind = 0;
        targets[8].deflection = 90;
        targets[8].variant = 0;
        targets[9].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.57D);
        targets[9].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.88D);
        targets[9].kind = 0;
        targets[9].deflection = 90;
        targets[9].variant = 0;
    }

     /**
      * Nine kind 0 targets, each spawning two opposite shots when hit. With radius 100, target 4
      * is at (centerX - 86, centerY - 12), from 100 / 1.15 = 86.96 and 100 / 8.2 = 12.2.
      */
     private static void buildLevel16() {
        targetCount = 9;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.6D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 7.2D);
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.34D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.2D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 3.2D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.74D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.7D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 6D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.15D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 8.2D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 3.6D);
        targets[5].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.4D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.6D);
        targets[6].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.6D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.48D);
        targets[7].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.9D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
        targets[8].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.36D);
        targets[8].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.91D);
        targets[8].kind = 0;
        targets[8].deflection = 90;
        targets[8].variant = 0;
    }

    /**
     * Six targets, all kind 4 with deflection 30 and variant 2. At most 13 shot slots are used.
     */
    private static void buildLevel17() {
        targetCount = 6;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 7.6D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.4D);
        targets[0].kind = 4;
        targets[0].deflection = 30;
        targets[0].variant = 2;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.4D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.1D);
        targets[1].kind = 4;
        targets[1].deflection = 30;
        targets[1].variant = 2;
        // With radius 100 this is (centerX - 50, centerY + 41): 100 / 2D is exactly 50, and 100 /
        // 2.4 = 41.67 truncates.
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.4D);
        targets[2].kind = 4;
        targets[2].deflection = 30;
        targets[2].variant = 2;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.98D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 4.25D);
        targets[3].kind = 4;
        targets[3].deflection = 30;
        targets[3].variant = 2;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.49D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.69D);
        targets[4].kind = 4;
        targets[4].deflection = 30;
        targets[4].variant = 2;
        targets[5].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 4.1D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.47D);
        targets[5].kind = 4;
        targets[5].deflection = 30;
        targets[5].variant = 2;
    }

        /**
         * Seven targets: 0 and 6 are kind 3, and the five between them are kind 0. Target 0 uses
         * integer division, so radius 100 puts it at (centerX - 25, centerY + 25). Target 1 gets
         * 100 / 14.3 = 6.99, which truncates to 6.
         */
        private static void buildLevel18() {
        targetCount = 7;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - LevelConfig.radius / 4;
        targets[0].posY = LevelConfig.centerY + LevelConfig.radius / 4;
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 14.3D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.69D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.55D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.7D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.67D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.83D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.41D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 7.66D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.79D);
        targets[5].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.28D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2D);
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.37D);
        targets[6].kind = 3;
        targets[6].deflection = 120;
        targets[6].variant = 1;
    }

     /**
      * Seven targets, all kind 4 with deflection 30 and variant 2, so each hit spawns two shots
      * 300 degrees apart. With radius 100, target 4 is at (centerX + 3, centerY + 76), from 100 /
      * 28.75 = 3.48 and 100 / 1.3 = 76.9.
      */
     private static void buildLevel19() {
        targetCount = 7;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - LevelConfig.radius / 8;
        targets[0].posY = LevelConfig.centerY + LevelConfig.radius / 8;
        targets[0].kind = 4;
        targets[0].deflection = 30;
        targets[0].variant = 2;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 4.4D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.1D);
        targets[1].kind = 4;
        targets[1].deflection = 30;
        targets[1].variant = 2;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.6D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2D);
        targets[2].kind = 4;
        targets[2].deflection = 30;
        targets[2].variant = 2;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.75D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.5D);
        targets[3].kind = 4;
        targets[3].deflection = 30;
        targets[3].variant = 2;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 28.75D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.3D);
        targets[4].kind = 4;
        targets[4].deflection = 30;
        targets[4].variant = 2;
        targets[5].posX = LevelConfig.centerX - LevelConfig.radius / 2;
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 9.5D);
        targets[5].kind = 4;
        targets[5].deflection = 30;
        targets[5].variant = 2;
        targets[6].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.4D);
        targets[6].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.6D);
        targets[6].kind = 4;
        targets[6].deflection = 30;
        targets[6].variant = 2;
    }

     /**
      * Seven targets: 0 and 6 are kind 3, 1 is kind 4, and 2 to 5 are kind 0. With radius 100,
      * target 5 is at (centerX - 41, centerY - 79), from 100 / 2.4 = 41.67 and 100 / 1.26 = 79.37.
      */
     private static void buildLevel20() {
        targetCount = 7;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.6D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.8D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.9D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.6D);
        targets[1].kind = 4;
        targets[1].deflection = 30;
        targets[1].variant = 2;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.3D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.7D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.3D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.6D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.4D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.9D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.4D);
        targets[5].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.26D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.35D);
        targets[6].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.3D);
        targets[6].kind = 3;
        targets[6].deflection = 120;
        targets[6].variant = 1;
    }

         /**
          * Six targets: target 0 is kind 3, target 3 is kind 4, and the other four are kind 0.
          * With radius 100, target 4 is at (centerX + 24, centerY + 80). 1.25 is exact in binary,
          * so 100 / 1.25 is exactly 80 and nothing is truncated.
          */
         private static void buildLevel21() {
        targetCount = 6;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.2D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.3D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX + LevelConfig.radius / 2;
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 8.8D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 5.75D);
        targets[2].posY = LevelConfig.centerY + LevelConfig.radius / 5;
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 9.5D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.8D);
        targets[3].kind = 4;
        targets[3].deflection = 30;
        targets[3].variant = 2;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.1D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.25D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.38D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.9D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
    }

     /**
      * Six targets: 0, 1 and 5 are kind 0, 2 is kind 3, and 3 and 4 are kind 4. With radius 100,
      * target 5 is at (centerX + 84, centerY - 3), from 100 / 1.18 = 84.75 and 100 / 28.75 = 3.48.
      */
     private static void buildLevel22() {
        targetCount = 6;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.7D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3D);
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.6D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 16.4D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 14.3D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.38D);
        targets[2].kind = 3;
        targets[2].deflection = 120;
        targets[2].variant = 1;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.3D);
        targets[3].kind = 4;
        targets[3].deflection = 30;
        targets[3].variant = 2;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 9.58D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.55D);
        targets[4].kind = 4;
        targets[4].deflection = 30;
        targets[4].variant = 2;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.18D);
        targets[5].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 28.75D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
    }

    /**
     * Eight kind 0 targets. With radius 100, target 4 is at (centerX - 18, centerY - 84), from 100
     * / 5.4 = 18.5 and 100 / 1.19 = 84.03. Target 5 mixes a double divisor for x with integer
     * radius / 2 for y, giving (centerX + 18, centerY + 50).
     */
    private static void buildLevel23() {
        targetCount = 8;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 7.5D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 5.7D);
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.35D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.77D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 5.23D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.85D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.47D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 7.66D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 5.4D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.19D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 5.47D);
        targets[5].posY = LevelConfig.centerY + LevelConfig.radius / 2;
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.15D);
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.19D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 8.8D);
        targets[7].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.7D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
    }

     /**
      * Four targets: target 0 is kind 3 and the rest are kind 0. The first two add fixed pixel
      * offsets to integer fractions of the radius. With radius 100, target 0 is at (centerX - 12 +
      * 10, centerY + 50 - 8) = (centerX - 2, centerY + 42), and target 1 is at (centerX - 65,
      * centerY + 10). Those fixed offsets do not scale with the radius.
      */
     private static void buildLevel24() {
        targetCount = 4;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - LevelConfig.radius / 8 + 10;
        targets[0].posY = LevelConfig.centerY + LevelConfig.radius / 2 - 8;
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX - LevelConfig.radius / 2 - 15;
        targets[1].posY = LevelConfig.centerY + LevelConfig.radius / 3 - 23;
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX - LevelConfig.radius / 10;
        // Target 2 sits exactly on the centre row and is offset only in x, by radius / 10.
        targets[2].posY = LevelConfig.centerY;
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.25D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.25D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
    }

              /**
               * Nine targets: four kind 0, three kind 4 (1, 2 and 5) and two kind 3 (7 and 8).
               * With radius 100, target 6 is at (centerX + 8, centerY + 83), from 100 / 11.5 = 8.7
               * and 100 / 1.2 = 83.3. That is directly below target 4 at (centerX + 8, centerY +
               * 27).
               */
              private static void buildLevel25() {
        targetCount = 9;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.5D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 6.7D);
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 9.58D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.7D);
        targets[1].kind = 4;
        targets[1].deflection = 30;
        targets[1].variant = 2;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 4.25D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.27D);
        targets[2].kind = 4;
        targets[2].deflection = 30;
        targets[2].variant = 2;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.8D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 57.5D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 11.5D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.7D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.5D);
        targets[5].posY = LevelConfig.centerY - LevelConfig.radius / 5;
        targets[5].kind = 4;
        targets[5].deflection = 30;
        targets[5].variant = 2;
        targets[6].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 11.5D);
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.2D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.7D);
        targets[7].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.3D);
        targets[7].kind = 3;
        targets[7].deflection = 120;
        targets[7].variant = 1;
        targets[8].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.5D);
        targets[8].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.6D);
        targets[8].kind = 3;
        targets[8].deflection = 120;
        targets[8].variant = 1;
    }

     /**
      * Eight targets: 0 and 3 are kind 3, and the other six are kind 0. With radius 100, target 4
      * is at (centerX + 34, centerY - 85), from 100 / 2.94 = 34.01 and 100 / 1.17 = 85.47.
      */
     private static void buildLevel26() {
        targetCount = 8;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.5D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 6.7D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.1D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.28D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 6.7D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 5.2D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.67D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 9.58D);
        targets[3].kind = 3;
        targets[3].deflection = 120;
        targets[3].variant = 1;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.94D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.17D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.25D);
        targets[5].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.5D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.7D);
        targets[6].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.91D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.3D);
        targets[7].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.6D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
    }

    /**
     * Seven kind 0 targets. With radius 100, target 2 uses integer division and lands at (centerX
     * + 50, centerY - 16). Target 6 is at (centerX - 50, centerY - 9), since 100 / 10.45 = 9.57.
     */
    private static void buildLevel27() {
        targetCount = 7;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.6D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 4.5D);
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 8.2D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.9D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + LevelConfig.radius / 2;
        targets[2].posY = LevelConfig.centerY - LevelConfig.radius / 6;
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 4.8D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.17D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.25D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.85D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.4D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 11.5D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX - LevelConfig.radius / 2;
        targets[6].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 10.45D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
    }

     /**
      * Ten targets: 0 and 5 are kind 4, 2 is kind 3, and the other seven are kind 0. With radius
      * 100, target 2 is at (centerX - 14, centerY + 79), from 100 / 6.76 = 14.79 and 100 / 1.26 =
      * 79.37.
      */
     private static void buildLevel28() {
        targetCount = 10;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 8.6D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 6.8D);
        targets[0].kind = 4;
        targets[0].deflection = 30;
        targets[0].variant = 2;
        targets[1].posX = LevelConfig.centerX + LevelConfig.radius / 6;
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.6D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 6.76D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.26D);
        targets[2].kind = 3;
        targets[2].deflection = 120;
        targets[2].variant = 1;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 8.8D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.1D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.8D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.1D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + LevelConfig.radius / 2;
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.79D);
        targets[5].kind = 4;
        targets[5].deflection = 30;
        targets[5].variant = 2;
        targets[6].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.7D);
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.6D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.5D);
        targets[7].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.8D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
        targets[8].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.3D);
        targets[8].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 5.75D);
        targets[8].kind = 0;
        targets[8].deflection = 90;
        targets[8].variant = 0;
        targets[9].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.2D);
        targets[9].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.4D);
        targets[9].kind = 0;
        targets[9].deflection = 90;
        targets[9].variant = 0;
    }

        /**
         * Nine targets: 0 and 1 are kind 3, 6 is kind 4, and the other six are kind 0. With radius
         * 100, target 5 is at (centerX + 37, centerY - 37), since both coordinates use 100 / 2.67
         * = 37.45.
         */
        private static void buildLevel29() {
        targetCount = 9;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 3.9D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.25D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.7D);
        targets[1].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 10.45D);
        targets[1].kind = 3;
        targets[1].deflection = 120;
        targets[1].variant = 1;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.57D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 4.4D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 3.19D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 4.1D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.4D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.5D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.67D);
        targets[5].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.67D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 19.16D);
        targets[6].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.24D);
        targets[6].kind = 4;
        targets[6].deflection = 30;
        targets[6].variant = 2;
        targets[7].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 10.45D);
        targets[7].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.55D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
        targets[8].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 3.02D);
        targets[8].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.5D);
        targets[8].kind = 0;
        targets[8].deflection = 90;
        targets[8].variant = 0;
    }

    /**
     * Nine targets: 0, 1 and 2 are kind 4, and 3 to 8 are kind 0. With radius 100, target 0 is at
     * (centerX - 17, centerY + 23), from 100 / 5.6 = 17.86 and 100 / 4.25 = 23.53.
     */
    private static void buildLevel30() {
        targetCount = 9;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 5.6D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.25D);
        targets[0].kind = 4;
        targets[0].deflection = 30;
        targets[0].variant = 2;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.12D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 4.6D);
        targets[1].kind = 4;
        targets[1].deflection = 30;
        targets[1].variant = 2;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.19D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.98D);
        targets[2].kind = 4;
        targets[2].deflection = 30;
        targets[2].variant = 2;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 6.76D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 7.66D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.3D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 6.7D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.8D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 7.18D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.2D);
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.39D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.2D);
        targets[7].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.4D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
        targets[8].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.8D);
        targets[8].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.8D);
        targets[8].kind = 0;
        targets[8].deflection = 90;
        targets[8].variant = 0;
    }

    /**
     * Eight targets, kind 0, deflection 90, variant 0. Integer division truncates: radius 100 / 7 =
     * 14, so target 0 sits 14 px left of and 14 px above the centre.
     */
    private static void buildLevel3() {
        targetCount = 8;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - LevelConfig.radius / 7;
        targets[0].posY = LevelConfig.centerY - LevelConfig.radius / 7;
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX - LevelConfig.radius / 2;
        targets[1].posY = LevelConfig.centerY - LevelConfig.radius / 2;
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.5D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.5D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.6D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.12D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        // With radius 100, 100 / 1.1 = 90.9 truncates to 90 and 100 / 4.79 = 20.9 to 20. That puts
        // target 4 at (centerX + 90, centerY + 20), close to the right side of the ring.
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.1D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.79D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.6D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.2D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.25D);
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.4D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.4D);
        targets[7].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 9.2D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
    }

      /**
       * Target 0 is kind 3, deflection 120, variant 1: it fires a single shot when hit. The other
       * three are kind 0. With radius 100, radius / 6.7 = 14.92 truncates to 14.
       */
      private static void buildLevel4() {
        targetCount = 4;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 6.7D);
        // 100 / 9.8 = 10.2 truncates to 10, so with radius 100 target 0 is 10 pixels below the
        // centre row.
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 9.8D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.8D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.2D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.68D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.7D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 3.8D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.8D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
    }

    /**
     * Target 3 is kind 4, deflection 30, variant 2: it fires two shots 60 degrees apart. The other
     * five are kind 0.
     */
    private static void buildLevel5() {
        targetCount = 6;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);

        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 4.2D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.7D);
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.9D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 8.8D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 7.66D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.6D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        // With radius 100 the kind 4 target lands at (centerX - 62, centerY - 22), since 100 / 1.6
        // = 62.5 and 100 / 4.4 = 22.7 both truncate.
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.6D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 4.4D);
        targets[3].kind = 4;
        targets[3].deflection = 30;
        targets[3].variant = 2;
        targets[4].posX = LevelConfig.centerX + LevelConfig.radius / 2;
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 12.7D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.25D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.9D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
    }

     /**
      * Six targets: 0, 4 and 5 are kind 3, and 1 to 3 are kind 0. Target 0 takes the same position
      * formula as target 0 of buildLevel4. Target 4 mixes integer radius / 19 with a double
      * divisor, so radius 100 gives (centerX - 5, centerY + 66).
      */
     private static void buildLevel6() {
        targetCount = 6;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);

        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 6.7D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 9.8D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.4D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 3.4D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 8.8D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.6D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.6D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.8D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - LevelConfig.radius / 19;
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.5D);
        targets[4].kind = 3;
        targets[4].deflection = 120;
        targets[4].variant = 1;
        targets[5].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 5.6D);
        targets[5].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.5D);
        targets[5].kind = 3;
        targets[5].deflection = 120;
        targets[5].variant = 1;
    }

     /**
      * Six targets: target 4 is kind 3 and the rest are kind 0. Several positions add fixed pixel
      * offsets after scaling. With radius 100, target 0 is at (centerX - 25, centerY - 65), and
      * target 2 is at (centerX + 62 - 10, centerY + 58) = (centerX + 52, centerY + 58).
      */
     private static void buildLevel7() {
        targetCount = 6;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - LevelConfig.radius / 4;
        targets[0].posY = LevelConfig.centerY - LevelConfig.radius / 2 - 15;
        targets[0].kind = 0;
        targets[0].deflection = 90;
        targets[0].variant = 0;
        targets[1].posX = LevelConfig.centerX + LevelConfig.radius / 3 - 15;
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.2D);
        targets[1].kind = 0;
        targets[1].deflection = 90;
        targets[1].variant = 0;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.6D) - 10;
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.7D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.6D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.2D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.4D) + 10;
        targets[4].posY = LevelConfig.centerY + LevelConfig.radius / 12;
        targets[4].kind = 3;
        targets[4].deflection = 120;
        targets[4].variant = 1;
        targets[5].posX = LevelConfig.centerX + LevelConfig.radius / 7;
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.5D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
    }

      /**
       * Five targets: 0 is kind 3, 1 is kind 4, and 2 to 4 are kind 0. With radius 100, target 1
       * is at (centerX + 5, centerY - 83), from integer 100 / 19 = 5 and 100 / 1.2 = 83.3.
       */
      private static void buildLevel8() {
        targetCount = 5;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);

        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 6.7D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX + LevelConfig.radius / 19;
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.2D);
        targets[1].kind = 4;
        targets[1].deflection = 30;
        targets[1].variant = 2;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.6D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.5D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.5D);
        targets[3].posY = LevelConfig.centerY + LevelConfig.radius / 19;
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.7D);
        targets[4].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.8D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
    }

     /**
      * Nine targets: 0 is kind 4, 1 and 2 are kind 3, and 3 to 8 are kind 0. With radius 100,
      * target 0 is at (centerX - 43, centerY - 43), since both coordinates use 100 / 2.3 = 43.48.
      */
     private static void buildLevel9() {
        targetCount = 9;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);

        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.3D);
        targets[0].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.3D);
        targets[0].kind = 4;
        targets[0].deflection = 30;
        targets[0].variant = 2;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.53D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 4.1D);
        targets[1].kind = 3;
        targets[1].deflection = 120;
        targets[1].variant = 1;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 4.1D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.35D);
        targets[2].kind = 3;
        targets[2].deflection = 120;
        targets[2].variant = 1;
        targets[3].posX = LevelConfig.centerX - LevelConfig.radius / 2;
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 8.2D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.5D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.2D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.3D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.2D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX + LevelConfig.radius / 7;
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.35D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.8D);
        targets[7].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.3D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
        targets[8].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 6.3D);
        targets[8].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3.8D);
        targets[8].kind = 0;
        targets[8].deflection = 90;
        targets[8].variant = 0;
    }

     /**
      * Ten targets and no kind 0: even indices are kind 4 and odd indices are kind 3. Each hit
      * therefore spawns either one shot or two shots 300 degrees apart, never an opposite pair.
      * With radius 100, target 8 is at (centerX - 20, centerY - 85), from 100 / 4.79 = 20.88 and
      * 100 / 1.174 = 85.18.
      */
     private static void buildLevel10() {
        targetCount = 10;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);

        targets[0].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.7D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 3D);
        targets[0].kind = 4;
        targets[0].deflection = 30;
        targets[0].variant = 2;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.5D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.12D);
        targets[1].kind = 3;
        targets[1].deflection = 120;
        targets[1].variant = 1;
        targets[2].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.8D);
        targets[2].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.2D);
        targets[2].kind = 4;
        targets[2].deflection = 30;
        targets[2].variant = 2;
        targets[3].posX = LevelConfig.centerX + LevelConfig.radius / 7;
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.4D);
        targets[3].kind = 3;
        targets[3].deflection = 120;
        targets[3].variant = 1;
        targets[4].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 4.9D);
        targets[4].posY = LevelConfig.centerY + LevelConfig.radius / 8;
        targets[4].kind = 4;
        targets[4].deflection = 30;
        targets[4].variant = 2;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.87D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.25D);
        targets[5].kind = 3;
        targets[5].deflection = 120;
        targets[5].variant = 1;
        targets[6].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.2D);
        targets[6].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 5.75D);
        targets[6].kind = 4;
        targets[6].deflection = 30;
        targets[6].variant = 2;
        targets[7].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.53D);
        targets[7].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.64D);
        targets[7].kind = 3;
        targets[7].deflection = 120;
        targets[7].variant = 1;
        targets[8].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 4.79D);
        targets[8].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.174D);
        targets[8].kind = 4;
        targets[8].deflection = 30;
        targets[8].variant = 2;
        targets[9].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.1D);
        targets[9].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.5D);
        targets[9].kind = 3;
        targets[9].deflection = 120;
        targets[9].variant = 1;
    }

   /**
    * Six targets: 2 and 3 are kind 0, and the other four are kind 4. With radius 100, target 4 is
    * at (centerX + 9, centerY - 80), from 100 / 10.4 = 9.6 and 100 / 1.25 = 80.
    */
   private static void buildLevel11() {
        targetCount = 6;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);

        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 7.6D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 8.9D);
        targets[0].kind = 4;
        targets[0].deflection = 30;
        targets[0].variant = 2;
        targets[1].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.6D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 6D);
        targets[1].kind = 4;
        targets[1].deflection = 30;
        targets[1].variant = 2;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 8.2D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.25D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.4D);
        targets[3].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 2.67D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 10.4D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.25D);
        targets[4].kind = 4;
        targets[4].deflection = 30;
        targets[4].variant = 2;
        targets[5].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.2D);
        targets[5].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.01D);
        targets[5].kind = 4;
        targets[5].deflection = 30;
        targets[5].variant = 2;
    }

        /**
         * Eight targets: 0 is kind 3, 1 is kind 4, and 2 to 7 are kind 0. With radius 100, target
         * 7 is at (centerX - 90, centerY + 1), from 100 / 1.1 = 90.9 and 100 / 57.5 = 1.74.
         */
        private static void buildLevel12() {
        targetCount = 8;
        targets = new Target[targetCount];
        int i = 0;
        do {
            if (i >= targetCount) {
                break;
            }
            targets[i] = new Target();
            i++;
        } while (true);
        targets[0].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 3.4D);
        targets[0].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 2.67D);
        targets[0].kind = 3;
        targets[0].deflection = 120;
        targets[0].variant = 1;
        targets[1].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.6D);
        targets[1].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.9D);
        targets[1].kind = 4;
        targets[1].deflection = 30;
        targets[1].variant = 2;
        targets[2].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 2.67D);
        targets[2].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 10.45D);
        targets[2].kind = 0;
        targets[2].deflection = 90;
        targets[2].variant = 0;
        targets[3].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 5.4D);
        targets[3].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 1.13D);
        targets[3].kind = 0;
        targets[3].deflection = 90;
        targets[3].variant = 0;
        targets[4].posX = LevelConfig.centerX + (int) ((double) LevelConfig.radius / 1.66D);
        targets[4].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 5.47D);
        targets[4].kind = 0;
        targets[4].deflection = 90;
        targets[4].variant = 0;
        targets[5].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 2.9D);
        targets[5].posY = LevelConfig.centerY - (int) ((double) LevelConfig.radius / 1.3D);
        targets[5].kind = 0;
        targets[5].deflection = 90;
        targets[5].variant = 0;
        targets[6].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.5D);
        targets[6].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 4.4D);
        targets[6].kind = 0;
        targets[6].deflection = 90;
        targets[6].variant = 0;
        targets[7].posX = LevelConfig.centerX - (int) ((double) LevelConfig.radius / 1.1D);
        targets[7].posY = LevelConfig.centerY + (int) ((double) LevelConfig.radius / 57.5D);
        targets[7].kind = 0;
        targets[7].deflection = 90;
        targets[7].variant = 0;
    }

     /**
      * True when every target of the level has kind 2, the mark checkCollision puts on a struck
      * target. With targetCount 0 the loop never runs and it returns true. It reads targets
      * directly, so a level must have been built first.
      */
     private static boolean allHit() {
        for (int i = 0; i < targetCount; i++) {
            if (targets[i].kind != 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests whether point lies within 11 pixels of the infinite line through lineStart and
     * lineEnd. It writes the line as a*x + b*y + c = 0, with a = dy, b = -dx and c = -x1*dy +
     * y1*dx. The line is unbounded, so a target behind the start point on the same line also
     * counts.
     */
    private static boolean isNearLine(OrbitPoint lineStart, OrbitPoint lineEnd, OrbitPoint point) {
        double dy = (double) (lineEnd.y - lineStart.y);
        double nx = (double) (-1 * (lineEnd.x - lineStart.x));
        double offset = (double) (-1 * lineStart.x * (lineEnd.y - lineStart.y) + lineStart.y * (lineEnd.x - lineStart.x));
        // The distance is |a*px + b*py + c| / sqrt(a^2 + b^2). Example: start (120,160) and end
        // (220,160) give a = 0, b = -100 and c = 16000. Point (170,170) then yields |-17000 +
        // 16000| / 100 = 10, so it is near. If start and end coincide, a, b and c are all 0 and
        // the result is NaN, which fails the comparison below.
        double distance = Math.abs(dy * (double) point.x + nx * (double) point.y + offset) / Math.sqrt(dy * dy + nx * nx);
        // The bound is inclusive, so a point exactly 11 pixels off the line still counts.
        return distance <= 11D;
    }

    
    /**
     * Draws direction arrows beside each target that the aim line passes within 11 pixels of. The
     * aim line runs from the ring centre through the cannon. The arrows preview the shots that
     * target would spawn if the cannon shot struck it, because the angles are worked out as
     * fireTarget works them out from the cannon shot's angle. Each arrow is placed 20 pixels from
     * the target at its arrow angle, rotated by drawRotated and shifted 7 pixels up and left.
     * Drawing errors are printed and the loop goes on.
     */
    private int drawTargets(Graphics graphics, OrbitPoint lineStart, OrbitPoint lineEnd){
        int aimAngle;
        graphics.setColor(0xffffff);
         for (int i = 0; i < targetCount; i++) {
            // A new OrbitPoint is built per target just for this test. Targets away from the line
            // get no arrows.
            if (!isNearLine(lineStart, lineEnd, new OrbitPoint(targets[i].posX, targets[i].posY))) {
                continue;
            }
            // k is in 180..535. Every variant subtracts 180 only when k is above 180, as fireTarget
            // does, so angleStep 0 keeps k = 180. Example, angleStep 10: k = 230 → 50 for every
            // variant, and with deflection 90 the arrow is at 140.
            int k = angleStep * 5 + 180;
            if (targets[i].variant == 0) {
                if (k > 180) {
                    k -= 180;
                }
                aimAngle = targets[i].deflection + k;
                if (aimAngle > 360) {
                    aimAngle -= 360;
                }
                tempPos = new OrbitPoint(targets[i].posX - 10, targets[i].posY + 5);
                tempPos.placeAt(targets[i].posX, targets[i].posY, 20, aimAngle);
                try {
                    drawRotated(graphics, arrowImages[0], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    // animFrame advances here, once per highlighted target. The overlay then shows
                    // arrowImages[1] for counts 1 to 4 and arrowImages[2] for 5 to 14. At 15 the
                    // counter resets to 0 and no overlay is drawn. With one target on the line,
                    // that is a 15-frame cycle.
                    animFrame++;
                    if (animFrame < 5 && animFrame < 10) {
                        drawRotated(graphics, arrowImages[1], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else if (animFrame < 15 && animFrame < 20) {
                        drawRotated(graphics, arrowImages[2], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else {
                        animFrame = 0;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The second arrow points 180 degrees away, matching variant 0's second shot. The
                // wrap keeps it at 360 or below; for example 250 + 180 = 430 becomes 70. The
                // overlay below reuses the counter value left by the front arrow without advancing
                // it.
                aimAngle += 180;
                if (aimAngle > 360) {
                    aimAngle -= 360;
                }
                tempPos.placeAt(targets[i].posX, targets[i].posY, 20, aimAngle);
                try {
                    drawRotated(graphics, arrowBackImages[0], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    if (animFrame < 5 && animFrame < 10) {
                        drawRotated(graphics, arrowBackImages[1], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else if (animFrame < 15 && animFrame < 20) {
                        drawRotated(graphics, arrowBackImages[2], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else {
                        animFrame = 0;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (targets[i].variant == 1) {
                // Variant 1 spawns one shot, so only the front arrow is drawn. tempPos starts at
                // the target centre before placeAt moves it out.
                if (k > 180) {
                    k -= 180;
                }
                aimAngle = targets[i].deflection + k;
                if (aimAngle > 360) {
                    aimAngle -= 360;
                }
                tempPos = new OrbitPoint(targets[i].posX, targets[i].posY);
                tempPos.placeAt(targets[i].posX, targets[i].posY, 20, aimAngle);
                try {
                    drawRotated(graphics, arrowImages[0], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    animFrame++;
                    if (animFrame < 5 && animFrame < 10) {
                        drawRotated(graphics, arrowImages[1], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else if (animFrame < 15 && animFrame < 20) {
                        drawRotated(graphics, arrowImages[2], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else {
                        animFrame = 0;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Any other variant gets a second arrow 300 degrees on, the same offset fireTarget
                // uses. For example, aimAngle 80 + 300 = 380 wraps to 20.
                if (k > 180) {
                    k -= 180;
                }
                aimAngle = targets[i].deflection + k;
                if (aimAngle > 360) {
                    aimAngle -= 360;
                }
                tempPos = new OrbitPoint(targets[i].posX, targets[i].posY);
                tempPos.placeAt(targets[i].posX, targets[i].posY, 20, aimAngle);
                try {
                    drawRotated(graphics, arrowImages[0], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    animFrame++;
                    if (animFrame < 5 && animFrame < 10) {
                        drawRotated(graphics, arrowImages[1], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else if (animFrame < 15 && animFrame < 20) {
                        drawRotated(graphics, arrowImages[2], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else {
                        animFrame = 0;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                aimAngle += 300;
                if (aimAngle > 360) {
                    aimAngle -= 360;
                }
                tempPos.placeAt(targets[i].posX, targets[i].posY, 20, aimAngle);
                try {
                    drawRotated(graphics, arrowBackImages[0], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    if (animFrame < 5 && animFrame < 10) {
                        drawRotated(graphics, arrowImages[1], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else if (animFrame < 15 && animFrame < 20) {
                        drawRotated(graphics, arrowImages[2], tempPos.x - 7, tempPos.y - 7, aimAngle);
                    } else {
                        animFrame = 0;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * Spawns the shots from a target that has just been struck. The incoming angle is folded by
     * one subtraction when it is above 180. It is then added to the target's deflection, and the
     * sum is wrapped once past 360. Variant 0 fires along rotation and rotation+180. Variant 1
     * fires once. Any other variant fires along rotation and rotation+300. Example for variant 0
     * with deflection 90 and angle 235: 235 → 55, rotation 145, and shots at 145 and 325.
     */
    private void fireTarget(int index, int angle) {
        int rotation;
        OrbitPoint origin;
        if (targets[index].variant == 0) {
            if (angle > 180) {
                angle -= 180;
            }
            rotation = targets[index].deflection + angle;
            if (rotation > 360) {
                rotation -= 360;
            }

            origin = new OrbitPoint(targets[index].posX, targets[index].posY);
            // The first of variant 0's two shots. The second, at rotation + 180, comes from the
            // shared addShot after the branches.
            addShot(origin, rotation);
            rotation += 180;
            if (rotation > 360) {
                rotation -= 360;
            }
        } else if (targets[index].variant == 1) {
            if (angle > 180) {
                angle -= 180;
            }
            rotation = targets[index].deflection + angle;
            if (rotation > 360) {
                rotation -= 360;
            }

            // Variant 1 adds no shot here. Its single shot is the shared addShot call at the end.
            origin = new OrbitPoint(targets[index].posX, targets[index].posY);
        } else {
            if (angle > 180) {
                angle -= 180;
            }
            rotation = targets[index].deflection + angle;
            if (rotation > 360) {
                rotation -= 360;
            }

            origin= new OrbitPoint(targets[index].posX, targets[index].posY);
            addShot(origin, rotation);
            rotation += 300;
            if (rotation > 360) {
                rotation -= 360;
            }
        }
        // Every branch assigns origin and rotation before this point, which Java's
        // definite-assignment rule needs for this shared call. shotCount grows while update's loop
        // is running, but update returns right after a hit, so the new shots first move on the
        // next frame.
        addShot(origin, rotation);
    }

     /**
      * Finds the first target not yet struck whose area overlaps the shot, spawns that target's
      * shots through fireTarget, marks it kind 2 and returns true. Targets after it are not
      * checked in the same call. Collision.overlaps receives the shot point with sizes 10 and 10,
      * and the target position with sizes 15 and 15.
      */
     private boolean checkCollision(OrbitPoint point, int angle) {
        for (int i = 0; i < targetCount; i++) {
            if (targets[i].kind == 2 || !Collision.overlaps(point.x, point.y, 10, 10, targets[i].posX, targets[i].posY, 15, 15)) {
                continue;
            }
            System.out.println("va cham");
            fireTarget(i, angle);
            // Kind 2 makes the test above skip this target from now on. The same target therefore
            // cannot spawn shots twice, even while a shot still overlaps it. allHit counts these
            // marks.
            targets[i].kind = 2;
            return true;
        }
        return false;
    }

    /**
     * Renders the ring as 72 lines joining points 5 degrees apart. It then draws either the moving
     * shots or the cannon with its aim preview, and finally every target. It needs startNextLevel
     * or reinitialize to have created cannon and shots, and a level build to have filled targets.
     */
    public final void draw(Graphics graphics) {
        OrbitPoint from = new OrbitPoint();
        OrbitPoint to = new OrbitPoint();
        // In the 0xRRGGBB form that setColor takes, 255 is pure blue, the colour of the ring's
        // lines.
        graphics.setColor(255);
        for (int i = 0; i < 72; i++) {
            from.placeAt(LevelConfig.centerX, LevelConfig.centerY, LevelConfig.radius, i * 5);
            int next = i + 1;
            // Index 71 is 355 degrees. Mapping its successor to 0 closes the ring at 0 degrees
            // rather than asking placeAt for 360.
            if (i == 71) {
                next = 0;
            }
            to.placeAt(LevelConfig.centerX, LevelConfig.centerY, LevelConfig.radius, next * 5);
            graphics.drawLine(to.x, to.y, from.x, from.y);
        }
        if (shooting) {
            // Shot 0, fired from the cannon, is drawn with drawHighlight, and the spawned shots
            // from index 1 use draw. The loop stops at shotCount, so leftover objects further
            // along the array are not drawn.
            shots[0].drawHighlight(graphics);
            for (int i = 1; i < shotCount; i++) {
                shots[i].draw(graphics);
            }
        } else {
            // The cannon is painted before placeAt moves it to the current angleStep. The moved
            // point then becomes the far end of the aim line passed to drawTargets.
            cannon.paint(graphics);
            cannon.placeAt(LevelConfig.centerX, LevelConfig.centerY, LevelConfig.radius, angleStep * 5);
            drawTargets(graphics, new OrbitPoint(LevelConfig.centerX, LevelConfig.centerY), cannon);
        }
        // Target 0 uses animateSlow and the rest use animate. targets[0] must exist, which holds
        // for every builder here since each one makes at least two targets.
        targets[0].animateSlow(graphics);
        for (int i = 1; i < targetCount; i++) {
            targets[i].animate(graphics);
        }
    }

   /**
    * Appends a live shot at slot shotCount with timer 0 and the given angle in degrees, starting 5
    * pixels right of and below origin. Angles are stored as given: the cannon passes 180 to 535,
    * and fireTarget passes values wrapped to at most 360. The cannon shot lands in slot 0 because
    * startNextLevel, reinitialize and resetLevel all zero shotCount before the fire key can be
    * used.
    */
   private void addShot(OrbitPoint origin, int angle) {
        shots[shotCount] = new Shot();
        shots[shotCount].position = new OrbitPoint();
        shots[shotCount].position.x = origin.x + 5;
        shots[shotCount].position.y = origin.y + 5;
        shots[shotCount].timer = 0;
        shots[shotCount].angle = angle;
        shots[shotCount].active = true;
        shotCount++;
    }

    /**
     * Runs one frame of input and play. While a volley is in flight it moves each shot and
     * resolves at most one hit per frame. Once no shot is active, it ends the round by advancing
     * the level, ending the game or retrying. When no volley is in flight, the aim keys step
     * angleStep and the fire key launches a volley.
     */
    public final void update() {
        // While key code 1 is down, lives are refilled to 5 every frame, whether or not a volley
        // is in flight.
        if (KeyInput.isDown((short) 1)) {
            GameState.lives = 5;
        }
        if (shooting) {
            for (int i = 0; i < shotCount; i++) {
                shots[i].update();
                // Each shot is moved first, even an inactive one, and only active shots are then
                // tested against the targets.
                if (!shots[i].active || !checkCollision(shots[i].position, shots[i].angle)) {
                    continue;
                }
                // After a hit a spawned shot stops. The cannon shot at index 0 stays active and
                // keeps travelling, so it can strike more targets on later frames.
                if (i != 0) {
                    shots[i].active = false;
                }
                // Returning here leaves later shots unmoved for this frame and skips the
                // end-of-round check. A round therefore never ends on a frame that produced a hit.
                return;
            }

            // Within this class only spawned shots are set inactive. The round ends only after
            // Shot.update or other code has also deactivated the cannon shot.
            boolean allInactive = true;
			for (int idx = 0; idx < shotCount && allInactive; idx++) {
                if (shots[idx].active) {
                    allInactive = false;
                }
            }
            if (allInactive) {
                // Clearing wins over running out of lives. A volley that strikes the last target
                // with the last life still counts as a clear, because lives is checked only when
                // targets remain.
                if (allHit()) {
					System.out.println("Qua mam");
                    // The score adds 10 for each life left, plus 10. Clearing with the first shot
                    // from 5 lives leaves 4 lives and scores (4 + 1) * 10 = 50; clearing with the
                    // last life scores 10. shooting stays true here, and startNextLevel or
                    // reinitialize clears it for the next level.
                    GameState.score += (GameState.lives + 1) * 10;
                    GameState.getInstance().phase = 1;
                } else if (GameState.lives <= 0) {
					System.out.println("Game over ");
                    // Game over, reached with targets left and lives at 0 or below. Input is
                    // cleared, phase becomes 3, the state is saved through ScoreBoard, and
                    // GameState.tick runs once, in that order.
                    KeyInput.clear();
                    GameState.getInstance().phase = 3;
                    ScoreBoard.saveGameState();
                    GameState.getInstance().tick();
                } else {
					// Retry with lives remaining: the targets are rebuilt unstruck and shotCount
					// is zeroed, while the aim stays where it was. Clearing shooting afterwards
					// gives the aim and fire keys back on the next frame.
					resetLevel();
                    shooting = false;
                }
            }
        }
        else if(KeyInput.isDown((short) 14) || KeyInput.isDown((short) 13)){
            // Key codes 14 and 13 turn the aim down one 5-degree step per frame while held,
            // wrapping below 0 to 71 (355 degrees).
            angleStep--;
            if(angleStep < 0){
                angleStep = 71;
            }
        }
        else if(KeyInput.isDown((short) 15) || KeyInput.isDown((short) 12)){
            // Key codes 15 and 12 turn the aim up, wrapping 71 to 0. Because of the else-if chain,
            // turning down wins when both directions are held, and firing is checked only when no
            // aim key is down.
            angleStep++;
            if(angleStep > 71){
                angleStep = 0;
            }
        }
        else if(KeyInput.isDown((short) 18)){
            // Key code 18 fires. One life is spent at once, and the cannon shot leaves at
            // angleStep * 5 + 180, opposite the cannon's own ring angle; for angleStep 10 that is
            // 230. Firing is ignored while shooting is true, so only one volley runs at a time.
            shooting = true;
            GameState.lives--;
            addShot(cannon, angleStep * 5 + 180);
        }

    }

   /**
    * Rotates an image about its centre by angle degrees and draws it with its top-left corner at
    * (x, y), keeping the original width and height, so corners that turn out of that frame are cut
    * off. Each call copies the pixels with getRGB and allocates two width * height int arrays.
    * Every destination pixel is mapped back through the inverse rotation in 8-bit fixed point and
    * takes the nearest source pixel, with no blending.
    */
   private static void drawRotated(Graphics graphics, Image image, int x, int y, int angle) throws Exception {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, 0, 0, width, height);
        int[] rotated = new int[width * height];
        double radians;
        float sinValue = (float) Math.sin(radians = angle * Math.PI / 180D);
        float cosValue = (float) Math.cos(radians);
        // Sine and cosine are scaled by 256 and truncated toward zero. At 30 degrees, sin gives
        // 128 and cos gives 0.866 * 256 = 221.7, which truncates to 221. At 90 degrees, cos
        // truncates to 0.
        int sinFixed = (int) (256F * sinValue);
        int cosFixed = (int) (256F * cosValue);
        // srcY is the destination row's offset from the image centre, starting at -(height / 2).
        // The shift rounds odd sizes down, so height 15 starts at -7.
        int srcY = -(height >> 1);
        for (int row = 0; row < height; row++) {
            int rowStart = row * width;
            // Both start values are the source coordinates, in 1/256 pixel, of the row's leftmost
            // destination pixel. With dx = -(width / 2) and dy = srcY, source X = dx*cos + dy*sin
            // + width/2 and source Y = dy*cos - dx*sin + height/2. Example at 90 degrees (sin 256,
            // cos 0) for a 14 by 14 image, row 0: dy = -7 gives a start X of 0 and a start Y of 14
            // pixels.
            int srcXFixed = srcY * sinFixed - (width >> 1) * cosFixed + (width >> 1 << 8);
            int srcYFixed = srcY * cosFixed + (width >> 1) * sinFixed + (height >> 1 << 8);
            for (int col = 0; col < width; col++) {
                int sx = srcXFixed >> 8;
                int sy = srcYFixed >> 8;
                // Clamping means a source position outside the image repeats the nearest edge
                // pixel. In the 90-degree example, sy 14 becomes 13.
                if (sx < 0) {
                    sx = 0;
                }
                if (sy < 0) {
                    sy = 0;
                }
                if (sx > width - 1) {
                    sx = width - 1;
                }
                if (sy > height - 1) {
                    sy = height - 1;
                }
                rotated[rowStart++] = pixels[sx + sy * width];
                // One step right in the destination adds cos to source X and subtracts sin from
                // source Y. At 90 degrees, destination row 0 therefore walks up source column 0,
                // reading source rows 13, 13, 12 and so on down to 1.
                srcXFixed += cosFixed;
                srcYFixed -= sinFixed;
            }
            srcY++;
        }

        // processAlpha is true, so the alpha values copied by getRGB are honoured and transparent
        // source pixels stay see-through.
        graphics.drawRGB(rotated, 0, width, x, y, width, height, true);
    }

}
