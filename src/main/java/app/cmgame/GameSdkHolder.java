package app.cmgame;

import gamesdk.core.base.GameConfig;

/** Holds the game module's config for the code that shows the game list. */
public class GameSdkHolder {
    public static final GameSdkHolder INSTANCE = new GameSdkHolder();

    public GameConfig getConfig() {
        return CmGameSdk.gameConfig;
    }
}
