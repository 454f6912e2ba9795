/*
 * Runs the pause check action for the game detail screen on each click, but only through
 * ActionGuard.check, which decides whether it proceeds.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import com.app.core.guard.ActionGuard;

/**
 * 点击后经校验再执行后续操作
 */
public final class ShowDialogClickListener implements View.OnClickListener {
    /**
     * 游戏详情界面
     */
    public final GameDetailsV3Activity activity;

    public ShowDialogClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike PermissionClickListener, this listener applies no fast-click filter before the
        // guard.
        ActionGuard.check(activity, true, new PauseCheckAction(activity));
    }
}
