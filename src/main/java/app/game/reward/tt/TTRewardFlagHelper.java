package app.game.reward.tt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reward video SDK keeps a "reward verified" flag in its own preferences. Pressing home while
 * a video plays must not earn the reward, so the flag is cleared then.
 */
public class TTRewardFlagHelper {
    /** Preferences file and key of the flag. */
    public static String[] rewardFlagTarget = {"tt_sdk_reward_video", "reward_verify"};

    /** Clears the flag; true when it was there. */
    public static boolean clearRewardFlag(Context context, String[] target) {
        if (context == null || target == null || target.length < 2) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(target[0], Context.MODE_PRIVATE);
        if (!preferences.contains(target[1])) {
            return false;
        }
        return preferences.edit().remove(target[1]).commit();
    }
}
