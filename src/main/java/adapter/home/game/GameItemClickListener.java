/*
 * Handles a tap on one game row. It first dismisses any new-user guide overlay, then logs
 * analytics that differ by the adapter's checkable mode, reports a recommendation count when one
 * applies, and finally opens the detail screen for the row's game id. The state it shares lives in
 * static fields of the guide helper and in the adapter's checkable flag and selected index.
 */
package adapter.home.game;

import app.data.model2.GameListItem;

import app.net.http.AdConstants;
import app.newuser.guide.NewUserTaskGuide;
import app.cyratra.utils.UmengUtil;

import guide.builder.GuideController;

import com.rxjava.rxlife.RxLifeScope;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.umeng.analytics.MobclickAgent;

public final class GameItemClickListener implements View.OnClickListener {
    public final GameListItem item;
    public final GameListAdapter adapter;

    public GameItemClickListener(GameListAdapter gameListAdapter, GameListItem gameListItem) {
        this.adapter = gameListAdapter;
        this.item = gameListItem;
    }

    @Override
    public final void onClick(View view) {
        GameListAdapter gameListAdapter = this.adapter;
        GameListItem gameListItem = this.item;
        // Both captured references are checked before anything runs, so a null adapter or item
        // throws before any event is logged.
        Intrinsics.checkNotNullParameter(gameListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(gameListItem, "$item");
        // The guide is torn down only while its game list is open. The controller behind the held
        // reference is removed and the reference is then cleared, so a later tap finds nothing to
        // remove.
        if (NewUserTaskGuide.gameListOpened) {
            GuideController guideController = NewUserTaskGuide.currentGuide == null ? null : NewUserTaskGuide.currentGuide.get();
            if (guideController != null) {
                guideController.remove();
            }
            if (NewUserTaskGuide.currentGuide != null) {
                NewUserTaskGuide.currentGuide.clear();
            }
        }
        // In checkable mode the tap is logged as a home template ad of type "2", with the
        // adapter's selected index as the extra value, or null when none is set. Otherwise it is
        // logged as a game-list ad click plus a "playlist" event.
        if (gameListAdapter.checkable) {
            UmengUtil.onEvent(gameListAdapter.getContext(), "homeTemplateAdClick", MapsKt.mapOf(new Pair<>("type", "2"), new Pair<>("gameId", String.valueOf(gameListItem.getGame_id()))));
            gameListAdapter.getContext();
            UmengUtil.INSTANCE.adClick(String.valueOf(gameListItem.getGame_id()), UmengUtil.EntryPoint.HOME, gameListAdapter.selectedIndex == null ? null : String.valueOf(gameListAdapter.selectedIndex), null);
        } else {
            gameListAdapter.getContext();
            UmengUtil.INSTANCE.adClick(String.valueOf(gameListItem.getGame_id()), UmengUtil.EntryPoint.GAME_LIST, null, null);
            MobclickAgent.onEvent(gameListAdapter.getContext(), "playlist");
        }
        // The count is reported only for a positive recommend id, in a scope launched here. A zero
        // or negative id skips it.
        if (gameListItem.getRecommend_id() > 0) {
            new RxLifeScope().launch(new RecommendCountLambda(gameListItem, null), AdConstants.DEFAULT_SCENE, null, null);
        }
        GameDetailsV3Activity.Launcher.start(gameListAdapter.getContext(), String.valueOf(gameListItem.getGame_id()));
    }
}
