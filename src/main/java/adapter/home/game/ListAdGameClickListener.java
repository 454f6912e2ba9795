/*
 * Handles a tap on an ad game in the ad adapter's list. It logs a home template ad click of type
 * "5" with the game id, then an ad click from the home entry point, and then opens the game's
 * detail screen.
 */
package adapter.home.game;

import app.data.model2.GameListItem;

import app.cyratra.utils.UmengUtil;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

public final class ListAdGameClickListener implements View.OnClickListener {
    public final GameListItem item;
    public final GameAdAdapter adapter;

    public ListAdGameClickListener(GameAdAdapter gameAdAdapter, GameListItem gameListItem) {
        this.adapter = gameAdAdapter;
        this.item = gameListItem;
    }

    @Override
    public final void onClick(View view) {
        GameAdAdapter gameAdAdapter = this.adapter;
        GameListItem gameListItem = this.item;
        // A null adapter or item throws here, before any event is sent.
        Intrinsics.checkNotNullParameter(gameAdAdapter, "this$0");
        Intrinsics.checkNotNullParameter(gameListItem, "$item");
        UmengUtil.onEvent(gameAdAdapter.getContext(), "homeTemplateAdClick", MapsKt.mapOf(new Pair<>("type", "5"), new Pair<>("gameId", String.valueOf(gameListItem.getGame_id()))));
        gameAdAdapter.getContext();
        // The extra value sent here is the adapter's iconSize field, as text when set and null
        // otherwise.
        UmengUtil.INSTANCE.adClick(String.valueOf(gameListItem.getGame_id()), UmengUtil.EntryPoint.HOME, gameAdAdapter.iconSize == null ? null : String.valueOf(gameAdAdapter.iconSize), null);
        GameDetailsV3Activity.Launcher.start(gameAdAdapter.getContext(), String.valueOf(gameListItem.getGame_id()));
    }
}
