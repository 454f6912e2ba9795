/*
 * Card factory that claims layout entries whose view type is "ranking", inflating the rank card
 * layout and wrapping it in a RankCardViewHolder.
 */
package app.rankcard.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.game.sdk.cube.CardCallback;
import app.game.sdk.base.adapter.delegate.BaseCardFactory;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

// 排行榜card模板
public class RankCardItemType extends BaseCardFactory{
    public RankCardItemType(CardCallback callback) {
        super(callback);
    }

    @Override
    public boolean matchesItem(Object data, int position) {
        // The cast assumes every offered item is a CubeLayoutInfo; any other type throws
        // ClassCastException instead of returning false.
        CubeLayoutInfo cubeLayoutInfo = (CubeLayoutInfo) data;
        return "ranking".equals(cubeLayoutInfo.getView());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RankCardViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_item_view_rank;
    }
}
