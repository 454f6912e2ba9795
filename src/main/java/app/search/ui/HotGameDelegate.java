/*
 * Binds one row of a delegate-based game list for items whose show type is 102. getLayoutId names
 * the row layout, onCreateViewHolder wraps the given view in HotGameHolder, and onBindViewHolder
 * fills icon and name, attaches a click listener and logs a show report. The search activity is
 * kept so each bind can read its current searchKey, which picks the report page and travels with
 * both the show report and the click.
 */
package app.search.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;
import com.cmcm.cmgame.search.CmSearchActivity;

import telsalia.TelsaLiaHelper;
import app.game.core.list.adapter.delegate.ItemViewDelegate;

public class HotGameDelegate extends ItemViewDelegate {
    /**
     * Read on every bind, not once, so a search key changed in the activity affects later reports.
     */
    public CmSearchActivity activity;

    public static class HotGameHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView icon;
        public TextView title;

        /**
         * Looks up the icon and title views once per holder so binds don't repeat findViewById.
         */
        public HotGameHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = itemView.findViewById(R.id.game_icon_img);
            title = itemView.findViewById(R.id.game_title_tv);
            TextView playBtn = itemView.findViewById(R.id.play_btn);
        }
    }

    public HotGameDelegate(CmSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new HotGameHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        HotGameHolder hotGameHolder = (HotGameHolder) holder;
        GameInfo gameInfo = (GameInfo) item;
        String title = "";
        // title stays empty here, so pos is always one less than position; position 3 is reported
        // as 2.
        int pos = TextUtils.isEmpty(title) ? position - 1 : position;

        String keyword = activity.searchKey;
        // A null keyword marks the favorite page; any other value, even an empty one, marks the
        // search page.
        GameItemReport.ReportData report =
                new GameItemReport.ReportData(keyword == null ? "favorite_page" : "search_page",
                        title, "v2", pos, 0);

        TelsaLiaHelper.loadGameIcon(hotGameHolder.icon.getContext(), gameInfo.getIconUrlSquare(), hotGameHolder.icon);
        hotGameHolder.title.setText(gameInfo.getName());

        // A new listener per bind carries this bind's game, keyword and report data, so a recycled
        // row never fires with a previous item's values.
        hotGameHolder.itemView.setOnClickListener(new GameReportClickListener(this, gameInfo, keyword, report));

        // Sent on every bind, so a row scrolled back into view is reported again.
        GameItemReport.Holder.INSTANCE.reportShow(
                gameInfo.getGameId(), keyword, gameInfo.getTypeTagList(), report.page, report.tab, report.version, report.row, report.position);

    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_search_hotgame_layout;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        GameInfo gameInfo = (GameInfo) item;
        // The cast assumes every item offered here is a GameInfo.
        return gameInfo.getShowType() == 102;
    }
}
