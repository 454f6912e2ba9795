/*
 * Click handler for one ranked game: it reports the click, then sends a GameMainEvent carrying the
 * game name and the holder's tab id and template id.
 */
package app.rankcard.view;

import android.text.TextUtils;
import android.view.View;

import app.stats.GameMainEvent;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class GameItemClickListener implements View.OnClickListener {
    public final RankCardViewHolder holder;
    public final GameInfo game;

    public GameItemClickListener(RankCardViewHolder holder, GameInfo game) {
        this.holder = holder;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        String gameName = game.getName();
        // A game without a name is ignored entirely, so neither the click report nor the event
        // goes out.
        if (TextUtils.isEmpty(gameName)) {
            return;
        }
        // Clicks that GameUtils.isFastClick flags are dropped, so rapid taps send no report and no
        // event.
        if (GameUtils.isFastClick()) {
            return;
        }
        GameUtils.reportGameClick(game, null);

        RankCardViewHolder viewHolder = holder;
        GameMainEvent event = new GameMainEvent();
        String tab = viewHolder.tabId;
        String themeName = viewHolder.templateId;
        event.setAction(2);
        event.putValue("gamename", gameName);
        event.putValue("tab", tab);
        event.putValue("theme_name", themeName);
        event.send();
    }
}
