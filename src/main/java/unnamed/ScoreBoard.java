/*
 * Keeps the high score list and saved game data in the single record of Config.instance.saveStore.
 * The scores live in HighScoreScreen's static arrays and are stored from offset 0 as seven
 * name-string and int pairs. Game data is stored from offset 126 as a phase byte, then level,
 * score and lives ints. Each method opens the store first: open(false) loads the record only while
 * the buffer is still empty, and open(true) rewinds the buffer without loading.
 */
package unnamed;

// Manages the high score list and the saved game

public final class ScoreBoard {

    /**
     * Inserts into the descending list at the first slot whose score is lower, shifting later
     * entries down and dropping the last. With scores 500, 300, 0, adding 400 stops at i = 1 and
     * gives 500, 400, 300. A score that is not greater than any entry is not added.
     */
    public static void addScore(int addedScore, String addedName) {
        
        System.out.println("newScore:" + addedScore);
        System.out.println("gamer:" + addedName);
        int i = 0;
        while (i < HighScoreScreen.scores.length) {
            if (addedScore > HighScoreScreen.scores[i]) {
                int j = HighScoreScreen.scores.length - 1;
                while (j > i) {
                    HighScoreScreen.scores[j] = HighScoreScreen.scores[j - 1];
                    HighScoreScreen.names[j] = HighScoreScreen.names[j - 1];
                    j--;
                }
                System.out.println("i:" + i);
                HighScoreScreen.scores[i] = addedScore;
                HighScoreScreen.names[i] = addedName;
                System.out.println("i:" + HighScoreScreen.names[i] + "  = " + HighScoreScreen.scores[i]);
                return;
            }
            i++;
        }
    }
    /**
     * Saves the highscore list to the record store.
     */
    public static boolean saveScores() {
        SaveStore store;
        // open(true) keeps whatever the buffer already holds, so the game bytes at offset 126 and
        // later are saved along with the rewritten scores.
        if ((store = Config.instance.saveStore).open(true)) {
            System.out.println("saveScore");
             for(int i = 0; i < HighScoreScreen.scores.length; i++){
                 System.out.println("i=" + i + ">> " + HighScoreScreen.names[i] + "=" + HighScoreScreen.scores[i]);
                 store.writeString(HighScoreScreen.names[i]);
                 store.writeInt(HighScoreScreen.scores[i]);                 
             }
             store.save();
             return true;
        }
        return false;
    }
    /**
     * Loads the highscore list from the record store.
     */
    public static boolean loadScores() {
        SaveStore store;
        if ((store = Config.instance.saveStore).open(false)) {
            // Past the loaded length, readString gives an empty name and readInt gives -1, so a
            // short record leaves those entries as ("", -1).
            for (int i = 0; i < HighScoreScreen.scores.length; i++) {
                HighScoreScreen.names[i] = store.readString();
                HighScoreScreen.scores[i] = store.readInt();
                System.out.println(HighScoreScreen.names[i] + "=" + HighScoreScreen.scores[i]);                
            }
            return true;
        }
        return false;
    }
    /**
     * Checks whether a resumable saved game exists.
     */
    public static boolean hasValidSave() {
        SaveStore store;
        if ((store = Config.instance.saveStore).open(false)) {            
            // Seek method 7 sets the position from the start of the buffer, landing on the phase
            // byte that saveGameFull writes.
            store.seek(126, (byte) 7);
            byte phase;
            // A result of -1 means the byte lies past the loaded data (or -1 was stored); phases 3
            // and 4 are also reported as no resumable save.
            if ((phase = store.readByte()) != -1 && phase != 4
                    && phase != 3) {
                return true;
            }
            return false;
        }
        return false;
    }     
    /**
     * Saves only the current gameState
     */
    public static boolean saveGameState() {
        SaveStore store;
        if ((store = Config.instance.saveStore).open(true)) {
            // Overwrites only the phase byte; the level, score and lives already in the buffer are
            // written back unchanged by save.
            store.seek(126, (byte) 7);
            store.writeByte(GameState.getInstance().phase);
            store.save();
            return true;
        }
        return false;
    }    
    /**
     * Saves everything about the current game
     */
    public static boolean saveGameFull() {
        SaveStore store;
        if ((store = Config.instance.saveStore).open(true)) {
            store.seek(126, (byte) 7);
            store.writeByte(GameState.getInstance().phase);
            store.writeInt(GameState.level);
            store.writeInt(GameState.score);
            store.writeInt(GameState.lives); 
            System.out.println("Game.getInstance().gameState:"+GameState.getInstance().phase
                    +" Game.level:"+GameState.level+
                    " Game.score:"+GameState.score+
                    " Game.iLife:"+GameState.lives);
            store.save();
            return true;
        }
        return false;
    }
    /**
     * Loads everything about the current game
     */
    public static boolean loadGameFull() {
        SaveStore store;
        if ((store = Config.instance.saveStore).open(false)) {
            store.seek(126, (byte) 7);
            byte phase;
            // Only phase 4 (or a missing byte) is refused here; phase 3 still loads, unlike in
            // hasValidSave.
            if ((phase = store.readByte()) != -1 && phase != 4) {
                GameState.getInstance().phase =     phase;
                GameState.level = store.readInt();
                GameState.score = store.readInt();
                GameState.lives = store.readInt(); 
            System.out.println("Game.getInstance().gameState:"+GameState.getInstance().phase
                    +" Game.level:"+GameState.level+
                    " Game.score:"+GameState.score+
                    " Game.iLife:"+GameState.lives);                
                return true;
            }
            return false;
        }
        return false;
    }    
}
