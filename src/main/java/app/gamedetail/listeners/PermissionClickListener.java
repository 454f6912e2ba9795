package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import app.ui.activitystack.ClickUtils;
import com.app.core.guard.ActionGuard;

/**
 * 防止重复点击，校验通过后执行后续操作
 */
public final class PermissionClickListener implements View.OnClickListener {
    /**
     * 游戏详情界面
     */
    public final GameDetailsV3Activity activity;

    public PermissionClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override
    public final void onClick(View view) {
        // Repeat clicks on the same view id that come too quickly are dropped; ActionGuard then
        // decides whether PauseCheckAction runs.
        if (!ClickUtils.isFastClick(view.getId())) {
            ActionGuard.check(activity, true, new PauseCheckAction(activity));
        }
    }
}
