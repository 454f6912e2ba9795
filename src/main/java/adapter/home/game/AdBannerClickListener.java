/*
 * Handles a tap on a home game-list banner. It reports a banner click for the current user and an
 * ad click, then passes the banner's target URL to the route parser, which performs the
 * navigation. The adapter is held only to reach its context.
 */
package adapter.home.game;

import app.data.model2.BannerData;

import app.cyratra.utils.UmengUtil;
import app.storage.UserSession;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.sync.util.CommonUtils;

import android.view.View;

import com.android.youzhuan.application.YouzhuanApplication;

public final class AdBannerClickListener implements View.OnClickListener {
    public final BannerData item;
    public final GameListAdapter adapter;

    public AdBannerClickListener(GameListAdapter gameListAdapter, BannerData bannerData) {
        this.adapter = gameListAdapter;
        this.item = bannerData;
    }

    @Override
    public final void onClick(View view) {
        GameListAdapter gameListAdapter = this.adapter;
        BannerData bannerData = this.item;
        Intrinsics.checkNotNullParameter(gameListAdapter, "this$0");
        // The ad click is recorded against the user before the URL is looked at.
        UmengUtil.INSTANCE.bannerClick(gameListAdapter.getContext(), UserSession.getUser_id(), bannerData.getAd_id());
        String targetUrl = bannerData.getTarget_url();
        // The second comma-separated part of the target URL is reported as the clicked id
        String clickedId = targetUrl == null ? null : (String) CollectionsKt.getOrNull(StringsKt.split(targetUrl, new String[]{","}, false, 0), 1);
        gameListAdapter.getContext();
        // The reported id comes from splitting the target URL on commas with no limit. For
        // "game,123" this gives "123", while a URL with no comma, or a null URL, gives null, and
        // that null is passed on as is.
        UmengUtil.INSTANCE.adClick(clickedId, UmengUtil.EntryPoint.AD, null, String.valueOf(bannerData.getAd_id()));
        String routeUrl = bannerData.getTarget_url();
        // A null target URL becomes an empty string, so the route parser always receives a
        // non-null value.
        CommonUtils.parseRouteUrl(gameListAdapter.getContext(), routeUrl == null ? "" : routeUrl);
    }
}
