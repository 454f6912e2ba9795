/*
 * Contract the reward presenter uses to show a filtered list of rewards or hide the card.
 */
package app.cube.holder.reward;

import app.game.sdk.cube.BaseCardView;

import com.cmcm.cmgame.gamedata.bean.RewardCardDescInfo;

import java.util.List;

/**
 * Description 奖励界面
 */
public interface RewardView extends BaseCardView {

    void showRewards(List<RewardCardDescInfo.Data> list);

    void hide();

}
