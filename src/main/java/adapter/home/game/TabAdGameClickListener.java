/*
 * Handles a tap on an ad game shown by the first ad provider. It logs a home template ad click of
 * type "5" with the game id, then an ad click from the home entry point, and then opens that
 * game's detail screen.
 */
package adapter.home.game;

import app.data.model2.GameListItem;

import app.cyratra.utils.UmengUtil;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

public final class TabAdGameClickListener implements View.OnClickListener {
    public final GameListItem item;
    public final AdGame1Provider provider;

    public TabAdGameClickListener(AdGame1Provider adGame1Provider, GameListItem gameListItem) {
        this.provider = adGame1Provider;
        this.item = gameListItem;
    }

    @Override
    public final void onClick(View view) {
        AdGame1Provider adGame1Provider = this.provider;
        GameListItem gameListItem = this.item;
        // A null provider or item throws here, before any event is sent.
        Intrinsics.checkNotNullParameter(adGame1Provider, "this$0");
        Intrinsics.checkNotNullParameter(gameListItem, "$item");
        UmengUtil.onEvent(adGame1Provider.getContext(), "homeTemplateAdClick", MapsKt.mapOf(new Pair<>("type", "5"), new Pair<>("gameId", String.valueOf(gameListItem.getGame_id()))));
        adGame1Provider.getContext();
        // The provider's analytics type is sent as text when set and as null when absent.
        UmengUtil.INSTANCE.adClick(String.valueOf(gameListItem.getGame_id()), UmengUtil.EntryPoint.HOME, adGame1Provider.analyticsType == null ? null : String.valueOf(adGame1Provider.analyticsType), null);
        GameDetailsV3Activity.Launcher.start(adGame1Provider.getContext(), String.valueOf(gameListItem.getGame_id()));
    }
}
