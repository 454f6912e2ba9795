// Stand-in for AndroidAutoSize (not served here): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Adapts the activity so that the screen width equals the design width in dp: density,
 * densityDpi and scaledDensity of the activity's resources are rescaled (the font scale kept).
 */
public class DefaultAutoAdaptStrategy implements AutoAdaptStrategy {

    @Override
    public void applyAdapt(Object target, Activity activity) {
        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int designWidth = AutoSizeConfig.getInstance().getDesignWidthInDp(activity);
        int screenWidth = metrics.widthPixels;
        if (designWidth <= 0 || screenWidth <= 0) {
            return;
        }
        float fontScale = metrics.density == 0 ? 1f : metrics.scaledDensity / metrics.density;
        float density = (float) screenWidth / designWidth;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
