/*
 * Carries the state of one reward video request: page index, ad id, reward details, current and
 * maximum counts, and the related manager and controller. isNotVip treats missing member info as
 * non-VIP. reportReward sends an action event keyed by adId with the given action byte.
 */
package app.ad.controller;

import ad.game.express.TtGameAdManager;
import app.stats.AdActionEvent;
import com.cmcm.cmgame.membership.bean.MemberInfoRes;
import membership.web.MembershipManager;

public class RewardVideoInfo {
    public int pageIndex;
    public String adId;
    public int rewardType;
    public String rewardName;
    public int rewardAmount;
    public int currentCount;
    public int maxCount;
    public TtGameAdManager adListener;
    public AdController controller;
    /**
     * Plain flag held for callers; nothing in this class reads or sets it.
     */
    public boolean reported = false;

    public final boolean isNotVip() {
        final MemberInfoRes memberInfo = MembershipManager.getMemberInfo();
        return memberInfo == null || !memberInfo.isVip();
    }

    public final void reportReward(byte rewardOk) {
        AdActionEvent adActionEvent = new AdActionEvent();
        adActionEvent.reportAd(adId, "",
                "", rewardOk,
                "游戏激励视频", adId, "激励视频", "穿山甲");
    }
}
