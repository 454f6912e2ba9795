/*
 * Builds the startup-parameters endpoint URL once, during class initialization.
 */
package app.gamedata.cache;

import app.game.misc.AdConfigHolder;

public class StartupParams {
    public static final String startupParamsUrl =
            AdConfigHolder.getApiHost() + "/xyx_sdk/config/startup/params";

}
