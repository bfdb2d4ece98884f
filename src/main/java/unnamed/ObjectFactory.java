/*
 * Turns a GameScreen screen-type constant into a new screen object, so each call builds a fresh
 * instance. Several types share a class: MENU and MAIN_MENU both give MainMenuScreen, and PLAY,
 * CONTINUE, NEW_GAME and NEXT_LEVEL all give a GameState built with the key. Any value not listed
 * returns null, which callers must handle.
 */
package unnamed;

public final class ObjectFactory {
    public static GameScreen create(short key) {
        switch (key) {
            case GameScreen.SCREEN_TYPE_HIGH_SCORE:
                return new HighScoreScreen();               
            case GameScreen.SCREEN_TYPE_OTHER_GAMES:
                return new OtherGamesScreen();
            case GameScreen.SCREEN_TYPE_ABOUT:
                return new AboutScreen();
            // Both options types share OptionsScreen.
            case GameScreen.SCREEN_TYPE_OPTIONS:
            case GameScreen.SCREEN_TYPE_OPTIONS_PLAY:
                return new OptionsScreen();            
            // The three play types share GameState, which gets the key to tell them apart.
            case GameScreen.SCREEN_TYPE_CONTINUE:
            case GameScreen.SCREEN_TYPE_NEW_GAME:
            case GameScreen.SCREEN_TYPE_NEXT_LEVEL:
                return new GameState(key);                
            case GameScreen.SCREEN_TYPE_SMALL_MENU:
                return new InGameMenu();
            case GameScreen.SCREEN_TYPE_MENU:
                return new MainMenuScreen();
            // PLAY also gets GameState, with its own key passed through like the three types
            // above.
            case GameScreen.SCREEN_TYPE_PLAY:
                return new GameState(key);
            case GameScreen.SCREEN_TYPE_MAIN_MENU:
                return new MainMenuScreen();            
            case GameScreen.SCREEN_TYPE_SUBMIT_SCORE:
                return new SubmitScoreScreen();
        }
        return null;
    }
}
