package app.game.config;

import app.cmgame.CmGameSdk;
import gamesdk.core.base.GameConfig;

/** Where the ad rate settings write to: the game module's config. */
public class GameSettings {
    public static GameConfig gameConfig = CmGameSdk.gameConfig;
}
