/*
 * Reacts to refreshed membership data inside the member center. It notifies the page through a
 * JavaScript call and records that call on the activity. For a VIP user, or one holding any tool
 * benefit with a positive count, it then closes the ad screen that opened the center and
 * broadcasts that the ad was removed. Source type 7 closes the reward activities and adds a
 * give-reward extra; source type 8 closes the full-screen video activity.
 */
package membership.web;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.game.misc.AdConfigHolder;
import ad.game.express.ActivityFinder;

import com.cmcm.cmgame.membership.MembershipCenterActivity;
import com.cmcm.cmgame.membership.bean.Benefit;
import com.cmcm.cmgame.membership.bean.MemberInfoRes;

public class MembershipRefreshCallback extends MembershipCallbackBase {
    public final MembershipCenterActivity activity;

    public MembershipRefreshCallback(MembershipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemberInfoChanged(boolean isVip, boolean isFirst, int level, long deadline) {
        Log.d("MemberCenter", "refreshUserVipInfo success");
        // The script runs through the activity's UI handler rather than inline, so it executes on
        // that handler's thread.
        activity.uiHandler.post(new JsCallTask(activity, "javascript:notifyUserVipInfoUpdated()"));
        activity.lastJsCall = "javascript:notifyUserVipInfoUpdated()";

        if (isVip) {
            Context context = AdConfigHolder.appContext;
        }

        // A non-VIP user still goes on when any tool benefit has a positive count; only users with
        // neither stop here.
        if (!isVip && !hasRewardVideo()) {
            return;
        }

        // Close the reward ad page that opened the member center and report the ad as removed
        int sourceType = activity.sourceType;
        // Source types other than 7 and 8 skip both the close and the broadcast.
        if (sourceType == 7) {
            ActivityFinder.finishMatchingActivity(AdConfigHolder.getApplication(), ActivityFinder.rewardActivityClassNames);
            Intent intent = new Intent("action_remove_ad_success");
            intent.putExtra("ext_give_reward", true);
            // LocalBroadcastManager delivers only to receivers registered inside this app process.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        } else if (sourceType == 8) {
            String[] fullScreenReward = new String[]{"com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity"};
            ActivityFinder.finishMatchingActivity(AdConfigHolder.getApplication(), fullScreenReward);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action_remove_ad_success"));
        }
    }

    /**
     * Scans the cached member info while holding MembershipManager.lock. A null cache or a null
     * benefit list gives false, and the first benefit with a count above 0 gives true.
     */
    private boolean hasRewardVideo() {
        boolean hasRewardVideo = false;
        synchronized (MembershipManager.lock) {
            MemberInfoRes memberInfo = MembershipManager.memberInfo;
            if (memberInfo != null && memberInfo.getToolBenefits() != null) {
                for (Benefit benefit : memberInfo.getToolBenefits()) {
                    if (benefit.getNum() > 0) {
                        hasRewardVideo = true;
                        break;
                    }
                }
            }
        }

        return hasRewardVideo;
    }
}
