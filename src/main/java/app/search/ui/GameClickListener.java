/*
 * Handles a tap on a search result row. It first reports the click when a page source is present.
 * It then asks the game cache to load the tapped game by id and hands the result to
 * RelatedGamesCallback, which starts the game or shows a toast. SearchResultAdapter captures every
 * input at bind time and keeps it final.
 */
package app.search.ui;

import android.content.Context;
import android.view.View;

import app.gamedata.cache.GameInfoCache;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;

public class GameClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final String pageSource;
    public final GameInfo gameInfo;
    public final GameItemReport.ReportData reportParams;
    public final SearchResultAdapter.SearchResultViewHolder holder;

    public GameClickListener(SearchResultAdapter adapter, String pageSource, GameInfo gameInfo, GameItemReport.ReportData reportParams, SearchResultAdapter.SearchResultViewHolder holder) {
        this.adapter = adapter;
        this.pageSource = pageSource;
        this.gameInfo = gameInfo;
        this.reportParams = reportParams;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A null source, which SearchResultAdapter passes when the activity has no search key,
        // skips only the report; the load still runs.
        if (pageSource != null) {
            GameItemReport.Holder.INSTANCE.reportClick(gameInfo.getGameId(), pageSource, gameInfo.getTypeTagList(), reportParams.page, reportParams.tab, reportParams.version, reportParams.row, reportParams.position);
        }
        Context context = holder.itemView.getContext();
        String gameId = gameInfo.getGameId();
        // The request is a SingleKeywordList holding just this game's id, with initial capacity 1.
        GameInfoCache.loadGames(new SingleKeywordList(adapter, 1, gameId), new RelatedGamesCallback(adapter, context));
    }
}
