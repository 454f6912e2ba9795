/*
 * Adapter delegate for the reward card: it matches layout items whose view type is "card_reward",
 * inflates the incentives layout and wraps it in a RewardHolder.
 */
package app.cube.holder.reward;

import app.game.sdk.base.adapter.delegate.BaseCardFactory;
import app.game.sdk.cube.CardCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class RewardDelegate extends BaseCardFactory {

    public RewardDelegate(CardCallback context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_item_view_incentives;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        // Casts without checking, so items must be CubeLayoutInfo; only the exact string
        // "card_reward" matches.
        return "card_reward".equals(((CubeLayoutInfo) item).getView());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RewardHolder(view);
    }
}
