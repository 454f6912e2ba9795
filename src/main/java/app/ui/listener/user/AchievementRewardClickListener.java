package app.ui.listener.user;

import android.view.View;

import ui.base.dialog.DialogView;
import app.data.model2.AchievementData;
import app.data.model2.AchievementItemData;
import app.net.http.AdConstants;
import app.invite.vip.AchievementAdapter;
import app.presenter.user.verify.AchievementTask;

import com.android.cyratra.v2.activity.user.AchievementActivity;
import com.android.cyratra.v2.presenter.user.AchievementPresenter;
import com.zw.youpai.R;

public final class AchievementRewardClickListener implements OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO00o {

    public final AchievementAdapter owner;

    public final AchievementActivity activity;

    public AchievementRewardClickListener(final AchievementAdapter adapter, final AchievementActivity act) {
        this.owner = adapter;
        this.activity = act;
    }

    @Override
    public final void OooO00o(OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o adapter, View view, int position) {
        AchievementData current = owner.OooO00o_4.get(position);
        if (view.getId() == R.id.iv_achievement_get) {
            AchievementPresenter presenter = activity.getPresenter();
            AchievementItemData firstVisibleItem = current.firstVisibleItem();
            String title = current.getName();
            DialogView result = presenter.getView();
            if (result != null) {
                OooOOOo.OooOOo.OooO00o.OooO0OO lifeScope = result.getLifeScope();
                if (lifeScope != null) {
                    OooOOOo.OooOOo.OooO00o.OooO0OO.OooO0O0(lifeScope,
                            new AchievementTask(firstVisibleItem, presenter, title, null),
                            AdConstants.ACHIEVEMENT_TYPE, null, null, 12);
                }
            }
        }
    }

}
