/*
 * Ad source provider that reports a fixed source-type label and does nothing when given its
 * configuration.
 */
package app.shortcut.source;

import ads.source.AdSourceProvider;
import app.gamedata.cache.AppConfig;

import android.content.Context;

public class ShortcutSourceImpl extends AdSourceProvider {

    @Override
    public String getSourceType() {
        return "穿山甲";
    }

    @Override
    public void initConfig(Context context, AppConfig config) {
    }
}
