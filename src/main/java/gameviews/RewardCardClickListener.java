/*
 * Click handler for a reward card in the header. It hides the card's tip and badge, clears the
 * card's mark by name, and reports a theme event. It then routes to the card's target URI. Last,
 * it does follow-up work chosen by the card's type string.
 */
package gameviews;

import android.view.View;

import app.stats.GameMainEvent;
import app.stats.GameUtils;

import com.cmcm.cmgame.common.view.CmGameHeaderView;
import com.cmcm.cmgame.gamedata.bean.RewardCardDescInfo;

import telsalia.TelsaLiaHelper;

/**
 * 奖励卡片点击监听器
 */
public class RewardCardClickListener implements View.OnClickListener {
    public final CmGameHeaderView.RewardViewHolder header;
    public final RewardCardDescInfo.Data card;

    public RewardCardClickListener(CmGameHeaderView.RewardViewHolder header, RewardCardDescInfo.Data card) {
        this.header = header;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        header.tipView.setVisibility(View.GONE);
        header.badgeView.setVisibility(View.GONE);
        GameUtils.markRewardCard(card.getName(), false);
        // 上报事件
        GameMainEvent event = new GameMainEvent();
        String name = card.getName();
        event.reportTheme(19, name, header.themeHolder.tabId, header.themeTitle);
        // 跳转链接
        String target = card.getTarget();
        // Routing is requested before the type-specific step runs, so that step runs after
        // navigation has been started.
        TelsaLiaHelper.routeUriString(header.itemView.getContext(), target);

        long current;
        // "vip" reveals the vip view, while "change" and "integral" record the click time under
        // their own today keys. Any other type does nothing more. The type must be non-null,
        // because a switch on a null String throws NullPointerException.
        switch (card.getType()) {
            case "vip":
                header.vipView.setVisibility(View.VISIBLE);
                break;
            case "change":
                current = System.currentTimeMillis();
                GameUtils.recordRewardClick("challenge_click_today", current);
                break;
            case "integral":
                current = System.currentTimeMillis();
                GameUtils.recordRewardClick("integral_click_today", current);
                break;
        }
    }

}
