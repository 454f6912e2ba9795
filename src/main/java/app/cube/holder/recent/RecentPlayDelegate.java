/*
 * Adapter delegate for the recent-play card: it claims layout items whose view type is
 * "card_recent_play", inflates the recent-play layout and wraps it in a RecentPlayHolder.
 */
package app.cube.holder.recent;

import app.game.sdk.base.adapter.delegate.BaseCardFactory;
import app.game.sdk.cube.CardCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

/**
 * 最近玩过的
 */
public class RecentPlayDelegate extends BaseCardFactory {

    public RecentPlayDelegate(CardCallback context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_item_view_recent_play;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        // Casts without checking, so every item offered to this delegate must be a CubeLayoutInfo;
        // a view of "card_search" returns false.
        return "card_recent_play".equals(((CubeLayoutInfo) item).getView());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecentPlayHolder(view);
    }
}
