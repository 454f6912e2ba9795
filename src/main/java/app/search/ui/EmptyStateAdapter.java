/*
 * List delegate for items whose show type is -1. It supplies the empty-search layout and wraps
 * each inflated view in a holder that keeps no child references. Binding sets nothing, so the row
 * shows only the static layout.
 */
package app.search.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.game.core.list.adapter.delegate.ItemViewDelegate;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class EmptyStateAdapter extends ItemViewDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_search_empty_layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new EmptyStateViewHolder(view);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The cast is unchecked, so every item offered to this delegate must be a GameInfo; any
        // other type throws ClassCastException.
        return ((GameInfo) item).getShowType() == -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        EmptyStateViewHolder emptyViewHolder = (EmptyStateViewHolder) holder;
        GameInfo gameInfo = (GameInfo) item;
    }

    public static class EmptyStateViewHolder extends RecyclerView.ViewHolder {

        public EmptyStateViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
