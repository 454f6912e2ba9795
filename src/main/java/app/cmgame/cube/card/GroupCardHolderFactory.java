/*
 * Provides the group card row for the cube list. It claims layout entries whose view is
 * "card_three_one", inflates the group card layout for them and wraps each view in a
 * GroupCardViewHolder.
 */
package app.cmgame.cube.card;

import app.game.sdk.base.adapter.delegate.BaseCardFactory;
import app.game.sdk.cube.CardCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class GroupCardHolderFactory extends BaseCardFactory {

    public GroupCardHolderFactory(CardCallback cardCallback) {
        super(cardCallback);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new GroupCardViewHolder(itemView);
    }

    @Override
    public boolean matchesItem(Object object, int position) {
        // Every item offered must be a CubeLayoutInfo for the cast to hold; a null view string
        // simply does not match.
        return "card_three_one".equals(((CubeLayoutInfo) object).getView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_item_view_group_card;
    }
}
