/*
 * Click handler for the recent-play widget. It sends a stats event whose action value is 13, then
 * opens RecentPlayActivity from the widget's stored context.
 */
package gameviews;

import android.content.Intent;
import android.view.View;

import app.stats.GameMainEvent;
import app.stats.EventRecord;

import com.cmcm.cmgame.activity.RecentPlayActivity;
import com.cmcm.cmgame.common.view.CmGameRecentPlayView;

/**
 * 历史游戏部件点击监听器
 */
public class RecentPlayClickListener implements View.OnClickListener {
    public final CmGameRecentPlayView view;

    public RecentPlayClickListener(CmGameRecentPlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        EventRecord event = new GameMainEvent();
        event.values.put("action", String.valueOf(13));
        event.send();

        Intent intent = new Intent(view.context, RecentPlayActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.context.startActivity(intent);
    }

}
