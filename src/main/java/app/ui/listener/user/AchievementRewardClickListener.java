/*
 * Handles taps on child views of an achievement row and acts only on the reward icon. It takes the
 * row's first visible item and name and starts an AchievementTask with them and the presenter. The
 * task runs inside the lifecycle scope of the presenter's view.
 */
package app.ui.listener.user;

import android.view.View;

import ui.base.dialog.DialogView;
import app.data.model2.AchievementData;
import app.data.model2.AchievementItemData;
import app.net.http.AdConstants;
import app.invite.vip.AchievementAdapter;
import app.presenter.user.verify.AchievementTask;

import com.android.youzhuan.v2.activity.user.AchievementActivity;
import com.android.youzhuan.v2.presenter.user.AchievementPresenter;
import com.zw.youpai.R;

public final class AchievementRewardClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final AchievementAdapter owner;

    public final AchievementActivity activity;

    public AchievementRewardClickListener(final AchievementAdapter adapter, final AchievementActivity act) {
        this.owner = adapter;
        this.activity = act;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The row is read before the view id is checked, so the position must be valid even for
        // taps on other children.
        AchievementData current = (AchievementData) owner.getData().get(position);
        if (view.getId() == R.id.iv_achievement_get) {
            AchievementPresenter presenter = activity.getPresenter();
            AchievementItemData firstVisibleItem = current.firstVisibleItem();
            String title = current.getName();
            // The task starts only when the presenter has a view and that view has a lifecycle
            // scope. Otherwise the tap does nothing.
            DialogView result = presenter.getView();
            if (result != null) {
                com.rxjava.rxlife.RxLifeScope lifeScope = result.getLifeScope();
                if (lifeScope != null) {
                    // The item, presenter and name are captured before launch, so the task uses
                    // the values seen at tap time.
                    lifeScope.launch(
                            (scope, continuation) -> new AchievementTask(firstVisibleItem, presenter, title).run(continuation),
                            AdConstants.ACHIEVEMENT_TYPE, null, null);
                }
            }
        }
    }

}
