package unnamed;

public final class ObjectFactory {
    /**
     * Each call builds a new screen for the type constant; an unknown key returns null.
     */
    public static GameScreen create(short key) {
        switch (key) {
            case GameScreen.SCREEN_TYPE_HIGH_SCORE: //0x0008
                return new HighScoreScreen();               
            case GameScreen.SCREEN_TYPE_ITEM://0x00009
                return new Item();
            case GameScreen.SCREEN_TYPE_ABOUT:////0x0000A
                return new AboutScreen();
            // Both main-menu types share MainMenuScreen2.
            case GameScreen.SCREEN_TYPE_MAIN_MENU_EX2LEVELS:
            case GameScreen.SCREEN_TYPE_MAIN_MENU_EX2LEVELS_PLAY:   
                return new MainMenuScreen2();            
            // The three play types share GameState, which gets the key to tell them apart.
            case GameScreen.SCREEN_TYPE_PLAY_EX2LEVELS: //0x00004:
            case GameScreen.SCREEN_TYPE_PLAY_EX2LEVELS1: // 0x00005:
            case GameScreen.SCREEN_TYPE_PLAY_EX2LEVELS2: // 0x00006:
                return new GameState(key);                
            case GameScreen.SCREEN_TYPE_SMALL_MENU:
                return new InGameMenu();
            case GameScreen.SCREEN_TYPE_MENU: // 0
                return new MainMenuScreen();
            case GameScreen.SCREEN_TYPE_PLAY: // 1
                return new GameState(key);
            case GameScreen.SCREEN_TYPE_MAIN_MENU:  // 2
                return new MainMenuScreen();            
            case GameScreen.SCREEN_TYPE_SUBMIT_SCORE: // 0xC:
                return new SubmitScoreScreen();
        }
        return null;
    }
}
