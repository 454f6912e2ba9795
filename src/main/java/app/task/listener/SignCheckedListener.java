/*
 * Reacts to the daily sign reminder switch. A pending ignoreRemindChange flag swallows exactly one
 * change event. Turning the switch off opens a SimpleActionDialog, and its answer is posted on the
 * default EventBus. Turning it on disables the switch and asks the presenter to change the
 * reminder setting.
 */
package app.task.listener;

import app.ui.binding.CalendarPageBinding;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;
import com.android.youzhuan.v2.presenter.task.DailySignPresenter;

import app.share.model.ShareConfirmEvent;

import org.greenrobot.eventbus.EventBus;

import ui.base.dialog.BaseDialogFragment;

/**
 * 签到提醒开关：关闭时先弹确认框，开启时直接提交。
 */
public final class SignCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DailySignActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton it, boolean z) {
        DailySignActivity dailySignActivity = activity;
        int i = DailySignActivity.INITIAL_VALUE;
        // The flag is cleared on first use, so it covers one change event only; code that sets it
        // must expect exactly one callback.
        if (dailySignActivity.ignoreRemindChange) {
            dailySignActivity.ignoreRemindChange = false;
            return;
        }
        // On the off path no request is sent from here, and the switch stays unchecked while the
        // dialog is open.
        if (!z) {
            BaseDialogFragment dialog = SimpleActionDialog.newInstance(31);
            // the page hears the answer through its @Subscribe onDisableSignNotificationConfirm
            ((SimpleActionDialog) dialog).setActionListener(confirmed -> EventBus.getDefault().post(new ShareConfirmEvent(confirmed)));
            FragmentManager supportFragmentManager = dailySignActivity.getSupportFragmentManager();
            dialog.show(supportFragmentManager, "SimpleActionDialog");
            return;
        }
        ((CalendarPageBinding) dailySignActivity.getBinding()).switchToggle.setEnabled(false);
        ((DailySignPresenter) dailySignActivity.getPresenter()).switchSignRemind(z ? 2 : 1);
    }

    public SignCheckedListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
