/*
 * Click handler on the daily sign page that shows the sign-in rules from SignCalendarResultData in
 * a SimpleTipDialog.
 */
package app.task.listener;

import app.data.model2.SignCalendarResultData;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;

import ui.base.dialog.BaseDialogFragment;

/**
 * 有签到规则时，点击弹出规则提示框。
 */
public final class RulesClickListener implements View.OnClickListener {
    /**
     * May be null, in which case clicks do nothing.
     */
    public final SignCalendarResultData rulesProvider;
    public final DailySignActivity activity;

    @Override
    public final void onClick(View it) {
        SignCalendarResultData data = rulesProvider;
        DailySignActivity dailySignActivity = activity;
        int i = DailySignActivity.INITIAL_VALUE;
        String rules = data == null ? null : data.getRules();
        // Only null is skipped; an empty rules string still opens the dialog.
        if (rules != null) {
            // getRules is called a second time here, and the dialog shows that second result; the
            // other two arguments are always "" and null.
            BaseDialogFragment dialog = SimpleTipDialog.Companion.newInstance(
                    data.getRules(),
                    "",
                    null
            );
            FragmentManager supportFragmentManager = dailySignActivity.getSupportFragmentManager();
            // The tag "SimpleTipDialog" names this fragment in the activity's support
            // FragmentManager.
            dialog.show(supportFragmentManager, "SimpleTipDialog");
        }
    }

    public RulesClickListener(SignCalendarResultData rulesProvider, DailySignActivity activity) {
        this.rulesProvider = rulesProvider;
        this.activity = activity;
    }
}
