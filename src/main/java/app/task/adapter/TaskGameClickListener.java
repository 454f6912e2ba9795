/*
 * Handles a tap on a game tile in TaskGameAdapter. The adapter supplies the Context, and the
 * captured item supplies the game id. That id is sent as a "task_game_click" event and then used
 * to start GameDetailsV3Activity.
 */
package app.task.adapter;

import app.data.model2.GameListItem;
import app.cyratra.utils.UmengUtil;
import com.common.util.collection.MapUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

public final class TaskGameClickListener implements View.OnClickListener {
    public final TaskGameAdapter adapter;
    public final GameListItem item;

    public TaskGameClickListener(TaskGameAdapter adapter, GameListItem gameListItem) {
        this.adapter = adapter;
        this.item = gameListItem;
    }

    @Override
    public final void onClick(View view) {
        TaskGameAdapter adapter = this.adapter;
        GameListItem item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Report the click, then open the game's detail page.
        UmengUtil.onEvent(adapter.getContext(), "task_game_click", MapUtils.mapOf(new Pair<>("gameid", String.valueOf(item.getGame_id()))));
        GameDetailsV3Activity.Launcher.start(adapter.getContext(), String.valueOf(item.getGame_id()));
    }
}
