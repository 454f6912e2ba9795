/*
 * Handles a tap on a ranking row by sending a GameMainEvent with action 2 that carries the game
 * name, tab and template id, then starting that game.
 */
package app.ranking.adapter;

import app.stats.GameMainEvent;
import app.stats.GameUtils;

import android.view.View;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class RankingClickListener implements View.OnClickListener {
    public final GameInfo gameInfo;
    public final String tabId;
    public final String templateId;

    @Override
    public void onClick(View view) {
        GameMainEvent event = new GameMainEvent();
        String name = this.gameInfo.getName();
        String tab = this.tabId;
        String theme = this.templateId;
        event.setAction(2);
        event.putValue("gamename", name);
        event.putValue("tab", tab);
        event.putValue("theme_name", theme);
        event.send();
        GameUtils.startGame(this.gameInfo, null);
    }

    /**
     * The game and ids are fixed when the row is bound, so later changes to the adapter's ids
     * reach this row only after it is bound again.
     */
    public RankingClickListener(RankingAdapter.RankingViewHolder holder, GameInfo gameInfo, String tabId, String templateId) {
        this.gameInfo = gameInfo;
        this.tabId = tabId;
        this.templateId = templateId;
    }
}
