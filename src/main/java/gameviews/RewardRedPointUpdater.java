/*
 * Runnable that copies the given red-point values onto the owner's reward list. Each "change" card
 * gets changeRedPoint and each "integral" card gets integralRedPoint. Only those positions are
 * refreshed in the adapter.
 */
package gameviews;

import com.cmcm.cmgame.common.view.CmGameHeaderView;
import com.cmcm.cmgame.gamedata.bean.RewardCardDescInfo;

/**
 * 奖励列表更新红点的任务
 */
public class RewardRedPointUpdater implements Runnable {
    public final CmGameHeaderView.RewardListHolder header;
    public final int changeRedPoint;
    public final int integralRedPoint;

    public RewardRedPointUpdater(CmGameHeaderView.RewardListHolder header, int changeRedPoint, int integralRedPoint) {
        this.header = header;
        this.changeRedPoint = changeRedPoint;
        this.integralRedPoint = integralRedPoint;
    }

    @Override
    public void run() {
        // Index i is used both as the list index and as the adapter position, so the reward list
        // and the adapter must stay in the same order.
        for (int i = 0; i < header.owner.rewardList.size(); ++i) {
            RewardCardDescInfo.Data data = header.owner.rewardList.get(i);
            if ("change".equals(data.getType())) {
                data.setRedPoint(changeRedPoint);
                header.owner.adapter.notifyItemChanged(i);
            } else if ("integral".equals(data.getType())) {
                data.setRedPoint(integralRedPoint);
                header.owner.adapter.notifyItemChanged(i);
            }
        }
    }
}
