/*
 * View holder that renders the reward card by driving the header view's grid. onBind passes the
 * card callback and template id to the header, then RewardBinder calls showRewards or hide.
 * showRewards copies the rewards into the header's list and sizes the grid so that each reward
 * gets its own column, reusing the header's decoration and layout manager on later binds.
 */
package app.cube.holder.reward;

import app.game.sdk.base.presenter.BaseCardPresenter;
import game.list.holder.CubeViewHolder;
import app.game.sdk.cube.CardCallback;
import app.game.misc.AdConfigHolder;
import app.game.misc.GridSpacingItemDecoration;
import app.stats.GameUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.common.view.CmGameHeaderView;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.RewardCardDescInfo;

import java.util.List;

/**
 * Description 奖励的卡片
 */
public class RewardHolder extends CubeViewHolder implements RewardView {
    /**
     * Container inside the item view whose visibility shows or hides the whole card.
     */
    public ViewGroup rootView;
    /**
     * Header view that owns the reward list, grid decoration, layout manager and adapter updated
     * in showRewards.
     */
    public CmGameHeaderView headerView;

    public RewardHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.cmgame_sdk_incentives_root);
        headerView = rootView.findViewById(R.id.cmgame_sdk_header_view);
    }

    @Override
    public void onBind(CubeLayoutInfo model, CardCallback context, int position) {
        // Gives the header the card callback and this layout item's id on each bind.
        headerView.setCubeContext(context);
        headerView.setTemplateId(model.getId());
    }

    @Override
    public void showRewards(List<RewardCardDescInfo.Data> list) {
        // The card shows only when the global reward flag is on and the list holds entries;
        // otherwise it is set to GONE.
        if (AdConfigHolder.rewardEnabled && GameUtils.isNotEmpty(list)) {
            rootView.setVisibility(View.VISIBLE);
            // Clearing first replaces the previous bind's rewards rather than appending to them.
            headerView.rewardList.clear();
            headerView.rewardList.addAll(list);
            int size = list.size();
            if (size > 0) {
                // one grid column per reward
                GridSpacingItemDecoration decoration = headerView.itemDecoration;
                // The decoration is made once per header with 18dp spacing; later binds change
                // only its span count, so decorations never stack on a recycled header.
                if (decoration == null) {
                    headerView.itemDecoration = new GridSpacingItemDecoration(
                            GameUtils.dpToPx(headerView.context, 18.0F), size);
                    headerView.addItemDecoration(headerView.itemDecoration);
                } else {
                    decoration.spanCount = size;
                }
                // The layout manager is also created once and then re-spanned, for example to 2
                // columns when two rewards arrive.
                GridLayoutManager layoutManager = headerView.gridLayoutManager;
                if (layoutManager == null) {
                    headerView.gridLayoutManager = new GridLayoutManager(headerView.getContext(), size);
                    headerView.setLayoutManager(headerView.gridLayoutManager);
                } else {
                    layoutManager.setSpanCount(size);
                }
                // Redraws the grid after both its data and its span count have changed.
                headerView.adapter.notifyDataSetChanged();
            }
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        // Same effect as the disabled branch of showRewards.
        rootView.setVisibility(View.GONE);
    }

    @Override
    public BaseCardPresenter createPresenter() {
        return new RewardBinder(this);
    }
}
