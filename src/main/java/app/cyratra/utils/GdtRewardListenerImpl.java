/*
 * A GDT rewarded-video listener that keeps the base class's load handling and, on reward, posts an
 * AdWatched event that always names SCENE_LOTTERY.
 */
package app.cyratra.utils;

import com.android.youzhuan.share.model.AdWatched;
import app.ui.activitystack.Logger2;

import org.greenrobot.eventbus.EventBus;

public final class GdtRewardListenerImpl extends GdtRewardManager.GdtRewardListener {
    @Override
    public void onReward() {
        Logger2.logInfo("GDT Video:onReward");
        AdManager.AdScene scene = AdManager.AdScene.SCENE_LOTTERY;
        EventBus.getDefault().post(new AdWatched(scene));
    }
}
