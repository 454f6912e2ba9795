/*
 * Opens the game detail screen when a row in the user center's game list is tapped. It logs an
 * analytics event, reads the tapped row's game id from the adapter's data, and passes that id as
 * text to the detail activity launcher.
 */
package app.ui.usercenter;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.data.model2.MyGameItemData;
import app.invite.vip.UserGameAdapter;
import app.cyratra.utils.UmengUtil;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

public final class GameDetailClickListener implements OnItemClickListener {
    public final /* synthetic */ UserCenterFragment fragment;
    public final /* synthetic */ UserGameAdapter adapter;

    /**
     * Keeps the fragment that supplies the Context and the adapter whose data backs the list. Both
     * must be non-null, because onItemClick checks them before use.
     */
    public GameDetailClickListener(UserCenterFragment fragment, UserGameAdapter userGameAdapter) {
        this.fragment = fragment;
        this.adapter = userGameAdapter;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        UserCenterFragment fragment = this.fragment;
        UserGameAdapter gameAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(gameAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The event is recorded before the launch is attempted.
        UmengUtil.onEvent(fragment.getContext(), "userMyGameDetail");
        Context context = fragment.getContext();
        // The position indexes the stored adapter's own data list, not the adapter passed in. At
        // position 2, the third MyGameItemData's id, for example 105, becomes the string "105".
        String game_id = String.valueOf(((MyGameItemData) gameAdapter.getData().get(i)).getGame_id());
        GameDetailsV3Activity.Launcher.forward(context, game_id);
    }
}
