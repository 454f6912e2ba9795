package adapter.home.game;

import app.data.model2.GameListItem;

import app.cyratra.utils.UmengUtil;

import OooOOo.OooO;
import OooOOo.OooOoO0.OooO0OO;
import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

/**
 * Opens game details for an ad game from AdGame2Provider, reporting the click first.
 */
public final class HomeAdGameClickListener implements View.OnClickListener {
    public final GameListItem item;
    public final AdGame2Provider provider;

    public HomeAdGameClickListener(AdGame2Provider adGame2Provider, GameListItem gameListItem) {
        this.provider = adGame2Provider;
        this.item = gameListItem;
    }

    @Override
    public final void onClick(View view) {
        AdGame2Provider adGame2Provider = this.provider;
        GameListItem gameListItem = this.item;
        OooOOOO_2.OooO0o0(adGame2Provider, "this$0");
        OooOOOO_2.OooO0o0(gameListItem, "$item");
        // All ad game clicks share type "5". They differ only in the extra field passed to
        // reportClick.
        UmengUtil.reportEvent(adGame2Provider.getContext(), "homeTemplateAdClick", OooO0OO.OooOO0(new OooO<>("type", "5"), new OooO<>("gameId", String.valueOf(gameListItem.getGame_id()))));
        adGame2Provider.getContext();
        // A null analyticsType is passed as null, not as the string "null".
        UmengUtil.reportClick(String.valueOf(gameListItem.getGame_id()), UmengUtil.EntryPoint.HOME, adGame2Provider.analyticsType == null ? null : String.valueOf(adGame2Provider.analyticsType), null);
        GameDetailsV3Activity.Launcher.start(adGame2Provider.getContext(), String.valueOf(gameListItem.getGame_id()));
    }
}
