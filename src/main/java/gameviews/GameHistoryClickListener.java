/*
 * Click handler for a game in the recently played list. Each click first sends a stats event with
 * action 2 and page 1. The event carries the play-history tab text, taken from the clicked view's
 * resources, and the game's name. Only after the event is sent does it launch the stored game.
 */
package gameviews;

import android.view.View;

import app.stats.GameMainEvent;
import app.stats.GameUtils;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.common.view.CmGameRecentPlayView;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * 游戏部件点击监听器
 */
public class GameHistoryClickListener implements View.OnClickListener {
    public final GameInfo game;

    public GameHistoryClickListener(CmGameRecentPlayView.Adapter adapter, GameInfo game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // 上报游戏点击事件
        GameMainEvent event = new GameMainEvent();
        String name = game.getName();
        String clientTab = v.getContext().getString(R.string.cmgame_sdk_play_history);
        event.setAction(2);
        event.setPage(1);
        event.putValue("tab", clientTab);
        event.putValue("gamename", name);
        event.send();

        GameUtils.launchGame(game, null);

    }
}
