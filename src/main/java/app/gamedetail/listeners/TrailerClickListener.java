/*
 * Opens the trailer screen from the game list on click.
 */
package app.gamedetail.listeners;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameListActivity;
import com.android.youzhuan.v2.activity.trailer.ZalneRoActivity;

import kotlin.jvm.internal.Reflection;
import app.sync.util.CommonUtils;

/**
 * 打开游戏预告界面
 */
public final class TrailerClickListener implements View.OnClickListener {
    /**
     * 游戏列表界面
     */
    public final GameListActivity activity;

    public TrailerClickListener(GameListActivity gameListActivity) {
        this.activity = gameListActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity.getContext();
        // The Java class is converted to a Kotlin class so that CommonUtils.intentOf can build the
        // intent, which is then launched from the list activity's context.
        context.startActivity(CommonUtils.intentOf(Reflection.getOrCreateKotlinClass(ZalneRoActivity.class)));
    }
}
