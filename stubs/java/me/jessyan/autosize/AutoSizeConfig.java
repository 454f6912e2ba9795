// Stand-in for AndroidAutoSize (not served here): only the members this app calls.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Global AutoSize settings: the design width (manifest meta-data "design_width_in_dp", 360 when
 * absent) and the strategy that adapts each page.
 */
public final class AutoSizeConfig {

    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final int DEFAULT_DESIGN_WIDTH_IN_DP = 360;

    private static volatile AutoSizeConfig instance;

    private AutoAdaptStrategy autoAdaptStrategy = new DefaultAutoAdaptStrategy();
    private int designWidthInDp = -1;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig();
                }
            }
        }
        return instance;
    }

    public AutoSizeConfig setAutoAdaptStrategy(AutoAdaptStrategy autoAdaptStrategy) {
        if (autoAdaptStrategy == null) {
            throw new NullPointerException("autoAdaptStrategy == null");
        }
        this.autoAdaptStrategy = autoAdaptStrategy;
        return this;
    }

    public AutoAdaptStrategy getAutoAdaptStrategy() {
        return autoAdaptStrategy;
    }

    /** The design width in dp, read once from the application's manifest meta-data. */
    int getDesignWidthInDp(Context context) {
        if (designWidthInDp <= 0) {
            int width = DEFAULT_DESIGN_WIDTH_IN_DP;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null && metaData.containsKey(KEY_DESIGN_WIDTH_IN_DP)) {
                    width = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, DEFAULT_DESIGN_WIDTH_IN_DP);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // keep the default
            }
            designWidthInDp = width;
        }
        return designWidthInDp;
    }
}
