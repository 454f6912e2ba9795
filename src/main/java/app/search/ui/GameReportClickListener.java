/*
 * Click handler for a hot-game item. It reports the click with the captured game and report data,
 * then starts the game through GameUtils with that same report data.
 */
package app.search.ui;

import android.view.View;

import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;

public class GameReportClickListener implements View.OnClickListener {
    public final GameInfo gameInfo;
    public final String source;
    public final GameItemReport.ReportData reportData;

    public GameReportClickListener(HotGameDelegate delegate, GameInfo gameInfo, String source, GameItemReport.ReportData reportData) {
        this.gameInfo = gameInfo;
        this.source = source;
        this.reportData = reportData;
    }

    @Override
    public void onClick(View view) {
        // The report is sent before the launch. The captured GameInfo is started as is, with no
        // cache lookup.
        GameItemReport.Holder.INSTANCE.reportClick(gameInfo.getGameId(), source, gameInfo.getTypeTagList(), reportData.page, reportData.tab, reportData.version, reportData.row, reportData.position);
        GameUtils.startGame(gameInfo, reportData);
    }
}
