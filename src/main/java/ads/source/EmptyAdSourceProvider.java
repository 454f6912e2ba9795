/*
 * Source provider that ignores its configuration and reports its type as "empty".
 */
package ads.source;

import app.gamedata.cache.AppConfig;

import android.content.Context;

public class EmptyAdSourceProvider extends AdSourceProvider {
    @Override
    public void initConfig(Context applicationContext, AppConfig appCfg) {

    }

    @Override
    public String getSourceType() {
        return "empty";
    }
}
