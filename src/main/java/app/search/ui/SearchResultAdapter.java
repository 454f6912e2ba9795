/*
 * List delegate for search result rows, which are the items with show type 0. Binding loads the
 * square icon and sets the name, a tag line and the slogan. It then builds report data from the
 * activity's current search key and attaches a GameClickListener carrying that data. Finally it
 * reports the row as shown. The same ReportData object feeds both the show report and the later
 * click report, so both carry identical page and position values.
 */
package app.search.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import telsalia.TelsaLiaHelper;
import app.game.core.list.adapter.delegate.ItemViewDelegate;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;
import com.cmcm.cmgame.search.CmSearchActivity;

public class SearchResultAdapter extends ItemViewDelegate {
    public CmSearchActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_search_item_layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new SearchResultViewHolder(view);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return ((GameInfo) item).getShowType() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        final SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) holder;
        final GameInfo gameInfo = (GameInfo) item;
        // The search key is read at bind time. A null key selects the favorite_page report page
        // and is also passed on as the null source that makes GameClickListener skip its click
        // report.
        final String str = activity.searchKey;
        TelsaLiaHelper.loadGameIcon(searchResultViewHolder.iconView.getContext(), gameInfo.getIconUrlSquare(), searchResultViewHolder.iconView);
        searchResultViewHolder.titleView.setText(gameInfo.getName());
        StringBuilder tagBuilder = new StringBuilder();
        // Tags are joined with " | " and no trailing separator: for example, [a, b, c] gives "a |
        // b | c". An empty list gives an empty tag line, and a null list throws
        // NullPointerException.
        for (int i = 0; i < gameInfo.getTypeTagList().size(); i++) {
            tagBuilder.append(gameInfo.getTypeTagList().get(i));
            if (i < gameInfo.getTypeTagList().size() - 1) {
                tagBuilder.append(" | ");
            }
        }
        int positionId = position;
        final boolean relatedGame = TextUtils.isEmpty("");
        if (relatedGame) {
            positionId = position - 1;
        }
        final GameItemReport.ReportData reportParams = new GameItemReport.ReportData((str != null) ? "search_page" : "favorite_page", "", "v2", 0, positionId);
        searchResultViewHolder.tagView.setText(tagBuilder);
        searchResultViewHolder.descView.setText(gameInfo.getSlogan());
        searchResultViewHolder.rootView.setOnClickListener(new GameClickListener(this, str, gameInfo, reportParams, searchResultViewHolder));
        // This runs on every bind, so a row scrolled back into view is reported as shown again.
        GameItemReport.Holder.INSTANCE.reportShow(gameInfo.getGameId(), str, gameInfo.getTypeTagList(), reportParams.page, reportParams.tab, reportParams.version, reportParams.row, reportParams.position);
    }


    public SearchResultAdapter(CmSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the child views found once per inflated row. The whole item view is kept as the click
     * target.
     */
    public static class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public TextView titleView;
        public TextView tagView;
        public TextView descView;

        public SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.game_icon_img);
            titleView = itemView.findViewById(R.id.game_title_tv);
            tagView = itemView.findViewById(R.id.game_tag_tv);
            descView = itemView.findViewById(R.id.game_desc_tv);
            TextView playButton = itemView.findViewById(R.id.play_btn);
        }
    }
}
