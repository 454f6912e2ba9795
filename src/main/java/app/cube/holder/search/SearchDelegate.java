/*
 * Adapter delegate for the search card: it matches layout items whose view type is "card_search",
 * inflates the search layout and wraps it in a SearchHolder.
 */
package app.cube.holder.search;

import app.game.sdk.base.adapter.delegate.BaseCardFactory;
import app.game.sdk.cube.CardCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class SearchDelegate extends BaseCardFactory {

    public SearchDelegate(CardCallback context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_item_view_search;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        // Casts without checking, so items must be CubeLayoutInfo; only "card_search" matches.
        return "card_search".equals(((CubeLayoutInfo) item).getView());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new SearchHolder(view);
    }
}
