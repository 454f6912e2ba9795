/*
 * Abstract ad source, initialized from the app context and config, whose type name appears in
 * loader logs.
 */
package ads.source;

import app.gamedata.cache.AppConfig;

import android.content.Context;

public abstract class AdSourceProvider {
    public abstract void initConfig(Context applicationContext, AppConfig appCfg);

    public abstract String getSourceType();
}
