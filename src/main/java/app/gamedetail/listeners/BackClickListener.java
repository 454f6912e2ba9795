/*
 * Closes the rank award detail screen when the bound view is clicked, by passing the click to the
 * activity's normal back-press handling.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.RankAwardDetailActivity;

/**
 * 返回点击监听类
 */
public final class BackClickListener implements View.OnClickListener {
    /**
     * 排行奖励详情界面
     */
    public final RankAwardDetailActivity activity;

    public BackClickListener(RankAwardDetailActivity rankAwardDetailActivity) {
        this.activity = rankAwardDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
