/*
 * Listens for the system close-dialogs broadcast caused by a short Home press. If the linked H5
 * game page is playing a reward video, it clears the reward flag through TTRewardFlagHelper and
 * stores the result on the activity. The receiver reads homeKeyListener when each broadcast
 * arrives and casts it to H5GameCallback, so the field must hold that type with its activity set.
 */
package app.game.misc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.reward.tt.TTRewardFlagHelper;
import app.util.StringUtils;

import com.cmcm.cmgame.activity.H5GameActivity;

import cmgame.sdk.ads.nativead.H5GameCallback;

public class HomeKeyWatcher {

    public HomeKeyListener homeKeyListener;
    public Context context;
    public HomeKeyReceiver homeKeyReceiver;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        homeKeyReceiver = new HomeKeyReceiver();
    }

    /**
     * Has no methods; the receiver casts it to H5GameCallback, so any other implementation makes
     * onReceive throw ClassCastException.
     */
    public interface HomeKeyListener {
    }

    public class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // 短按Home键
            if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                    && "homekey".equals(intent.getStringExtra("reason"))) {
                // Copied to a local variable so the null check and the cast use the same reference
                // even if the field is reassigned meanwhile.
                HomeKeyListener listener = homeKeyListener;
                if (null != listener) {
                    // 激励视频播放中按下Home键时清除奖励标记
                    H5GameActivity activity = ((H5GameCallback) listener).activity;
                    String msg = "checkRewardVideoPlay mIsRewardPlaying: " + activity.mIsRewardPlaying
                            + " mClearTTRewardFlag: " + activity.mClearTTRewardFlag;
                    BaseLogger.defaultInstance.debug("gamesdk_h5gamepage", msg);
                    if (activity.mIsRewardPlaying) {
                        // mClearTTRewardFlag records that a clear was attempted, while
                        // mClearedTTRewardFlag holds what the helper returned.
                        activity.mClearTTRewardFlag = true;
                        activity.mClearedTTRewardFlag = TTRewardFlagHelper.clearRewardFlag(MiniGameState.getApplication(),
                                TTRewardFlagHelper.rewardFlagTarget);
                        String clearedMsg = StringUtils.newBuilder("checkRewardVideoPlay mClearedTTRewardFlag: ")
                                .append(activity.mClearedTTRewardFlag).toString();
                        BaseLogger.defaultInstance.debug("gamesdk_h5gamepage", clearedMsg);
                    }
                }
            }
        }
    }
}
