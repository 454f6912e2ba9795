/*
 * Opens the details page for a tapped game in the fragment's list. Repeated taps that ClickUtils
 * reports as fast are ignored. When the fragment's platform is 6, a toast is shown instead of
 * opening the page. Otherwise the page is started for a result with request code 66, which
 * MyGameFragment.onActivityResult checks before reloading the list.
 */
package app.mygame.ui;

import app.ui.activitystack.ClickUtils;
import app.data.model2.MyGameItemData;
import app.game.task.item.GameTaskItemProvider;
import app.sync.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

public final class GameItemClickListener implements OnItemClickListener {
    public final GameTaskItemProvider gameAdapter;
    public final MyGameFragment fragment;

    public GameItemClickListener(GameTaskItemProvider gameAdapter, MyGameFragment fragment) {
        this.gameAdapter = gameAdapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GameTaskItemProvider gameAdapter = this.gameAdapter;
        MyGameFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(gameAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // ignore rapid repeated clicks
        if (ClickUtils.isFastClick(view, 2000)) {
            return;
        }
        // position indexes the same adapter that holds this listener, because AdapterFactory
        // passes that adapter in as gameAdapter; every data entry must be a MyGameItemData or the
        // cast fails.
        MyGameItemData item = (MyGameItemData) gameAdapter.getData().get(position);
        int i = fragment.platform;
        // Platform 6 stops here with only a toast, so no details page opens and no reload follows.
        if (i == 6) {
            CommonUtils.showToast("APP暂不支持页游哦");
        } else {
            // The game id is passed as a string extra under "adID"; for example, game id 42
            // becomes "42".
            String adId = String.valueOf(item.getGame_id());
            Intrinsics.checkNotNullParameter(fragment, "context");
            Intent intent = CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(GameDetailsV3Activity.class));
            intent.putExtra("adID", adId);
            // Request code 66 must match the check in MyGameFragment.onActivityResult, or
            // returning from the details page will not reload the list.
            fragment.startActivityForResult(intent, 66);
        }
    }
}
