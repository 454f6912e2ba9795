/*
 * Click handler for the wheel's start button that picks a draw path from the fragment's shared
 * state. After the guards, it cancels the fragment's posted runnable and runnable3. It then either
 * replays a result already held in turnAwards, starts a free single draw while currentTurn is
 * positive, shows a rewarded video when only defaultTurnId is positive, or starts a paid single
 * draw. Both draw paths set pendingText to "1" and raise isDialog and isLock before doTurn, and
 * the popup listeners in this package read these fields later.
 */
package app.draw.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

import app.util.StringUtils;
import app.data.model.LotteryOption;
import app.storage.AppConfig;
import app.sync.util.CommonUtils;
import app.ui.activitystack.Logger2;
import app.ui.adapter.LuckTurnAdapter;
import app.cyratra.utils.AdManager;
import app.cyratra.utils.GdtRewardManager;
import app.cyratra.utils.RewardVideoListener;

public class DrawStartClickListener implements View.OnClickListener {
    public final LuckRotaryFragment fragment;

    public DrawStartClickListener(LuckRotaryFragment luckRotaryFragment) {
        this.fragment = luckRotaryFragment;
    }

    @Override
    public void onClick(View view) {
        // A defaultTurnId equal to -99 stops the click here with a toast, before any other state
        // is touched.
        if (this.fragment.defaultTurnId == -99) {
            CommonUtils.showToast("网络异常，请稍后尝试");
        } else if (LuckRotaryFragment.checkClickInterval()) {
            // Both posted callbacks are removed before any path runs, so neither can fire after
            // the state below changes.
            this.fragment.handler.removeCallbacks(this.fragment.runnable);
            this.fragment.handler.removeCallbacks(this.fragment.runnable3);
            // Both flags are set by the draw paths below and by the dialog's "again6" action.
            // While they stay set, a tap shows the held result instead of drawing again. A null or
            // empty turnAwards makes the tap do nothing further.
            if (this.fragment.isDialog && this.fragment.isLock) {
                List<LotteryOption> list = this.fragment.turnAwards;
                if (list != null && list.size() != 0) {
                    LuckRotaryFragment.showAwardDialog(this.fragment);
                    LuckRotaryFragment luckRotaryFragment = this.fragment;
                    // The adapter is rebuilt with the first award's turnID minus 1 as its index,
                    // so turnID 1 gives index 0.
                    luckRotaryFragment.runAdapter = new LuckTurnAdapter(luckRotaryFragment.getContext(), this.fragment.awards, this.fragment.turnAwards.get(0).getTurnID() - 1, this.fragment.startIndex);
                    this.fragment.rv_run.setAdapter(this.fragment.runAdapter);
                    LuckRotaryFragment luckRotaryFragment2 = this.fragment;
                    luckRotaryFragment2.checkP = luckRotaryFragment2.turnAwards.get(0).getTurnID() - 1;
                    LuckRotaryFragment luckRotaryFragment3 = this.fragment;
                    // This path adds 10, not 21. For example, turnID 3 gives checkP 2 and
                    // time2 13.
                    luckRotaryFragment3.time2 = luckRotaryFragment3.turnAwards.get(0).getTurnID() + 11 - 1;
                }
            } else if (this.fragment.currentTurn > 0) {
                // While currentTurn is positive, the draw is logged as free_single_draw and
                // started directly with count "1", and the ad branch is never reached.
                MobclickAgent.onEvent(this.fragment.getContext(), "free_single_draw");
                this.fragment.pendingText = "1";
                this.fragment.isDialog = true;
                this.fragment.isLock = true;
                LuckRotaryFragment.doTurn(this.fragment, "1");
            } else if (this.fragment.defaultTurnId > 0) {
                Logger2.logInfo(StringUtils.newStringBuilder("ad rate:").append(AppConfig.getVideoRate()).toString());
                // The configured rate decides between the generic lottery ad and the rewarded video
                if (new Random().nextInt(100) + 1 > AppConfig.getVideoRate()) {
                    AdManager.showRewardVideo(this.fragment.getActivity(), AdManager.AdScene.SCENE_LOTTERY);
                } else {
                    FragmentActivity activity = this.fragment.getActivity();
                    String str = "luck_rotary";
                    if (activity != null) {
                        GdtRewardManager.initSdk(activity);
                        // adMap keeps one RewardVideoAD per key, so later clicks reuse the
                        // instance stored under "luck_rotary".
                        RewardVideoAD rewardVideoAD = GdtRewardManager.adMap.get(str);
                        if (rewardVideoAD == null) {
                            rewardVideoAD = new RewardVideoAD(activity, "YOUR_GDT_REWARD_POS_ID", new RewardVideoListener());
                            GdtRewardManager.adMap.put(str, rewardVideoAD);
                        }
                        // isRewardLoaded is cleared before showing, so one loaded ad is shown
                        // once; loadAd is called on both branches.
                        if (GdtRewardManager.isRewardLoaded) {
                            GdtRewardManager.isRewardLoaded = false;
                            RewardVideoAD rewardVideoAD2 = GdtRewardManager.adMap.get(str);
                            if (rewardVideoAD2 != null) {
                                rewardVideoAD2.showAD(activity);
                            }
                        } else {
                            // Show as soon as the ad has been loaded
                            GdtRewardManager.pendingShow = true;
                        }
                        GdtRewardManager.loadAd(activity, str);
                    }
                }
            } else {
                // With no free turn and no positive defaultTurnId, the draw is logged as
                // paid_even_draw but uses the same count "1" and the same flag setup as the free
                // path.
                MobclickAgent.onEvent(this.fragment.getContext(), "paid_even_draw");
                this.fragment.pendingText = "1";
                this.fragment.isDialog = true;
                this.fragment.isLock = true;
                LuckRotaryFragment.doTurn(this.fragment, "1");
            }
        }
    }
}
