/*
 * Reloads the game detail screen on pull-to-refresh by asking the activity's presenter to redo the
 * game bind and fetch the details again.
 */
package app.gamedetail.listeners;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新监听
 */
public final class RefreshListener implements OnRefreshListener {
    /**
     * 游戏详情界面
     */
    public final GameDetailsV3Activity activity;

    public RefreshListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    /**
     * Both calls read gameId from the activity at refresh time and cast getPresenter to
     * GameDetailPresenter, so the activity's presenter must be of that type.
     */
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((GameDetailPresenter) activity.getPresenter()).gameBind(activity.gameId);
        ((GameDetailPresenter) activity.getPresenter()).getGameDetail(activity.gameId, true);
    }
}
