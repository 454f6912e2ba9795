/*
 * Renders section header rows in a delegate-based list: items whose show type is 100 are claimed
 * by isForViewType, wrapped in TitleViewHolder, and shown with the GameInfo name as header text.
 * It uses the same header layout and title view as SearchResultAdapter2 does when that adapter's
 * flag is false.
 */
package app.search.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import app.game.core.list.adapter.delegate.ItemViewDelegate;

public class TitleItemDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        GameInfo gameInfo = (GameInfo) item;
        String title = gameInfo.getName();
        titleViewHolder.title.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_search_title_layout2;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The cast assumes every item offered is a GameInfo; any other show type is left for other
        // delegates.
        GameInfo gameInfo = (GameInfo) item;
        return gameInfo.getShowType() == 100;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cmgame_sdk_tvTitle);
        }
    }
}
