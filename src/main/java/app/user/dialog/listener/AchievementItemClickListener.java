/*
 * Handles taps on the tv_achievement_get button of a row in the achievement detail pager, and the
 * item's status decides the action. Status 1 runs AchievementDetailTask for the item in the
 * presenter view's RxLifeScope. Status 0 opens the item's target URL and dismisses the dialog, but
 * only when the previous item is not also at status 0. Any other status, or a tap on any other
 * child view, does nothing.
 */
package app.user.dialog.listener;

import app.sync.util.CommonUtils;
import app.invite.vip.AchievementDetailAdapter;
import app.net.http.AdConstants;
import app.presenter.user.verify.AchievementDetailTask;
import app.ui.view.list.ListItemView;
import app.data.model2.AchievementItemData;
import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.BaseView;

import android.view.View;

import com.android.youzhuan.v2.presenter.user.AchievementDetailPresenter;
import com.zw.youpai.R;

public final class AchievementItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final AchievementDetailAdapter adapter;
    public final AchievementDetailDialog dialog;

    @Override
    public final void onItemChildClick(final com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, final View view, final int n) {
        AchievementDetailAdapter adapter = this.adapter;
        BaseDialogFragment dialog = this.dialog;
        // n is the adapter position of the tapped row, so the item comes from the adapter's
        // current data.
        AchievementItemData item = (AchievementItemData) adapter.getData().get(n);
        if (view.getId() == R.id.tv_achievement_get) {
            int status = item.getStatus();
            if (status != 0) {
                if (status == 1) {
                    // The task receives the item, the presenter and the achievement title that
                    // AchievementDetailDialog stored in adapter.title, and failures go to
                    // AdConstants.ERROR_HANDLER. Nothing is launched if the presenter has no view
                    // or that view has no life scope.
                    AchievementDetailPresenter presenter = (AchievementDetailPresenter) dialog.presenterLazy.getValue();
                    String name = adapter.title;
                    BaseView baseView = (ListItemView) presenter.getView();
                    if (baseView != null) {
                        com.rxjava.rxlife.RxLifeScope scope = baseView.getLifeScope();
                        if (scope != null) {
                            scope.launch((s, continuation) -> new AchievementDetailTask(item, presenter, name).run(continuation),
                                    AdConstants.ERROR_HANDLER, null, null);
                        }
                    }
                }
            } else {
                // an item can only be opened once the previous one is no longer at status 0
                Integer preAchievementStatus = item.getPreAchievementStatus();
                // A null preAchievementStatus, which is what the first item can have, counts as
                // open. For example, a previous status of 1 opens the URL, while a previous status
                // of 0 ignores the tap. An item without a target URL leaves the dialog open.
                if (preAchievementStatus == null || preAchievementStatus.intValue() != 0) {
                    String targetUrl = item.getTarget_url();
                    if (targetUrl != null) {
                        CommonUtils.openUrl(dialog.getContext(), targetUrl);
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    public AchievementItemClickListener(final AchievementDetailAdapter adapter, final AchievementDetailDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }
}
