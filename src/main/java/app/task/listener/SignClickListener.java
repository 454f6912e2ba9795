/*
 * Sign-in button handler that disables the subtitle text view and then launches the sign coroutine
 * in the RxLifeScope of the presenter's view.
 */
package app.task.listener;

import app.task.coroutine.DailySignAction;
import app.task.coroutine.DailySignCoroutine;
import app.ui.binding.CalendarPageBinding;
import app.net.http.AdConstants;

import com.rxjava.rxlife.RxLifeScope;

import android.view.View;

import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.android.youzhuan.v2.presenter.task.DailySignPresenter;
import ui.base.dialog.DialogView;

/**
 * 签到按钮点击：禁用按钮并在页面生命周期内发起签到。
 */
public final class SignClickListener implements View.OnClickListener {
    public final DailySignActivity activity;

    @Override
    public final void onClick(View it) {
        DailySignActivity dailySignActivity = activity;
        int i = DailySignActivity.INITIAL_VALUE;
        ((CalendarPageBinding) dailySignActivity.getBinding()).subtitleText.setEnabled(false);
        DailySignPresenter presenter = (DailySignPresenter) dailySignActivity.getPresenter();
        DialogView current = (DialogView) presenter.getView();
        // If the presenter has no view, or the view has no scope, nothing is launched and the text
        // view stays disabled.
        if (current != null) {
            RxLifeScope lifeScope = current.getLifeScope();
            if (lifeScope != null) {
                // The coroutine body and the DailySignAction both receive the same presenter.
                lifeScope.launch(new DailySignCoroutine(presenter, null),
                        AdConstants.AD_SLOT_ID, null,
                        new DailySignAction(presenter));
            }
        }
    }

    public SignClickListener(DailySignActivity activity) {
        this.activity = activity;
    }
}
