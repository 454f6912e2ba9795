/*
 * Screen-size adaptation strategy that applies the auto-size library's default behaviour to every
 * activity except the two landscape H5 game activities, which keep their own sizing.
 */
package app.ui.listener;

import android.app.Activity;

import com.android.youzhuan.activity.CmGameActivity;
import com.cmcm.cmgame.activity.H5GameLandscapeActivity;
import com.cmcm.cmgame.activity.H5PayGameLandscapeActivity;

import me.jessyan.autosize.DefaultAutoAdaptStrategy;

public class GameAutoAdaptStrategy extends DefaultAutoAdaptStrategy {
    /**
     * The activity argument is accepted but not stored or used.
     */
    public GameAutoAdaptStrategy(CmGameActivity cmGameActivity) {

    }

    @Override
    public void applyAdapt(Object target, Activity activity) {
        // 横屏 H5 游戏页面不做适配
        Class<?> clazz = activity.getClass();
        // Compares exact classes, so a subclass of either landscape activity would still be
        // adapted.
        if (clazz != H5GameLandscapeActivity.class &&
                clazz != H5PayGameLandscapeActivity.class) {
            super.applyAdapt(target, activity);
        }
    }
}
