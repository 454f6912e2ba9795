/*
 * Closes one running activity whose class matches a target name, working through the framework's
 * hidden state by reflection. It follows the Application's mLoadedApk field to its mActivityThread
 * and that thread's mActivities map. It then reads each record's activity field and compares the
 * activity's local class name with each target. The first match is finished and true is returned.
 * False is returned when nothing matches, or when any field lookup, cast or read fails, because
 * every exception lands in the single catch.
 */
package ad.game.express;

import app.cmgame.sdk.logging.local.BaseLogger;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.Map;

public class ActivityFinder {
    private static final String TAG = "gamesdk_TTReward";

    // 查找并关闭类名匹配的Activity
    public static boolean finishMatchingActivity(@NonNull final Application application,
                                                  String[] targets) {
        try {
            // Each step reads a field that is not public framework API; if the running Android
            // build lacks it, getDeclaredField throws and the method falls through to return
            // false.
            final Field fieldMLoadedApk = Application.class.getDeclaredField("mLoadedApk");
            fieldMLoadedApk.setAccessible(true);
            final Object mLoadedApk = fieldMLoadedApk.get(application);

            final Field fieldMActivityThread = mLoadedApk.getClass().getDeclaredField("mActivityThread");
            fieldMActivityThread.setAccessible(true);
            final Object mActivityThread = fieldMActivityThread.get(mLoadedApk);

            final Field fieldMActivities = mActivityThread.getClass().getDeclaredField("mActivities");
            fieldMActivities.setAccessible(true);
            final Object mActivities = fieldMActivities.get(mActivityThread);

            // mActivities is expected to map activity tokens to per-activity records; the
            // instanceof check skips the walk when the field holds anything else.
            if (mActivities instanceof Map<?, ?>) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) mActivities).entrySet()) {
                    Object value = entry.getValue();
                    Class<?> activityClientRecordClass = value.getClass();
                    // The field is looked up on each record's own class, since the records come
                    // out of the map untyped.
                    final Field activityField = activityClientRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(value);
                    BaseLogger.defaultInstance.debug(TAG, "activity name = " + activity.getPackageName() +
                            "," + activity.getLocalClassName());
                    for (String className : targets) {
                        // getLocalClassName strips the app's package prefix only when the class
                        // sits under that package, so full names in targets match activities that
                        // live in another package.
                        if (TextUtils.equals(className, activity.getLocalClassName())) {
                            activity.finish();
                            // Only the first matching activity is finished; any later matches in
                            // the map stay open.
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "context", e);
        }
        return false;
    }

    // 穿山甲Reward广告Activity类名
    public static final String[] rewardActivityClassNames = {
            "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity",
            "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity",
    };
}
