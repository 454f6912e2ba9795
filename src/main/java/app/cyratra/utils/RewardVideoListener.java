package app.cyratra.utils;

import com.android.youzhuan.share.model.AdWatched;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to the lottery's GDT rewarded video: loading and showing as GdtRewardListener does,
 * and once the reward is granted posts an AdWatched for the lottery scene.
 */
public class RewardVideoListener extends GdtRewardManager.GdtRewardListener {

    @Override
    public void onReward() {
        super.onReward();
        EventBus.getDefault().post(new AdWatched(AdManager.AdScene.SCENE_LOTTERY));
    }
}
