/*
 * Keeps one Player for the looping music together with the wanted track, so the music can be
 * closed and restarted without losing which track it was. play chooses a track, and start opens
 * /music<track>.wav only while sound is on, a track is set and no player exists. close releases
 * the player but leaves the track. The sound setting, stop and silencing all go through these two
 * helpers.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The sound setting and the looping music. The options screen uses the static calls; the pause
 * menu reaches the same setting through GameScreen.sound, which is DEFAULT.
 */
public final class Device {

    /**
     * All state is static, so calls through DEFAULT and the static calls share it.
     */
    public static final Device DEFAULT = new Device();
    public static boolean soundEnabled = true;

    private static Player player = null;
    /**
     * The music that should be playing, -1 for none: /music0.wav for 0.
     */
    private static int track = -1;
    private static int loopCount = -1;
    /**
     * True while the music is silenced under the pause menu or with the MIDlet hidden.
     */
    private static boolean silenced = false;

    /**
     * Plays music id, looping loops times (-1 for ever); the same music already playing goes on.
     */
    public static void play(int id, int loops) {
        // Asking for the track already playing keeps it running instead of restarting it.
        if (id == track && player != null) {
            return;
        }
        close();
        track = id;
        loopCount = loops;
        // A new track clears the silencing, so it starts even under a pause.
        silenced = false;
        start();
    }

    public static void stop() {
        close();
        track = -1;
    }

    public static void setSoundEnabled(boolean on) {
        soundEnabled = on;
        if (on) {
            // Turning sound on restarts the remembered track, if there is one.
            start();
        } else {
            close();
        }
    }

    /**
     * The music that should be heard now, -1 for none: sound off, stopped or silenced.
     */
    public static int currentMusic() {
        return soundEnabled && !silenced ? track : -1;
    }

    /**
     * Sets the sound setting without starting the music, as under the pause menu.
     */
    public final void setSoundOn(boolean on) {
        soundEnabled = on;
        // Turning sound off stops the player at once; turning it on leaves the music stopped until
        // resume or play.
        if (!on) {
            close();
        }
    }

    /**
     * Plays the music of the given screen type; only the main menu has music.
     */
    public final void setScreen(int screenType) {
        if (screenType == GameScreen.SCREEN_TYPE_MAIN_MENU) {
            play(0, -1);
        }
    }

    /**
     * Silences the music and keeps it to come back on resume.
     */
    public final void reset() {
        silenced = true;
        close();
    }

    public final void resume() {
        silenced = false;
        start();
    }

    private static void start() {
        // start never opens a second player, and it does nothing without sound or a track.
        if (!soundEnabled || track < 0 || player != null) {
            return;
        }
        try {
            player = Manager.createPlayer(Device.class.getResourceAsStream("/music" + track + ".wav"), "audio/x-wav");
            player.setLoopCount(loopCount);
            player.start();
        } catch (Exception e) {
            System.out.println("Sound: " + e.toString());
        }
    }

    private static void close() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
