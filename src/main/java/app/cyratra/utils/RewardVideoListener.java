package app.cyratra.utils;

import app.data.event.VideoAdFinishedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to the lottery's GDT rewarded video: loading and showing as GdtRewardListener does,
 * and once the reward is granted posts a VideoAdFinishedEvent for the lottery scene.
 */
public class RewardVideoListener extends GdtRewardManager.GdtRewardListener {

    @Override
    public void onReward() {
        super.onReward();
        EventBus.getDefault().post(new VideoAdFinishedEvent(AdManager.AdScene.SCENE_LOTTERY));
    }
}
