/*
 * Opens the VIP rule page with CommonUtils.openUrl and the VIP activity's context. The address is
 * the rule_url of the DailyTaskListData given to the constructor.
 */
package app.ui.listener.user;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.user.VipActivity;

import app.data.model2.DailyTaskListData;
import app.sync.util.CommonUtils;

public final class RuleUrlClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final DailyTaskListData vipInfo;

    public RuleUrlClickListener(VipActivity activity, DailyTaskListData dailyTaskListData) {
        this.activity = activity;
        vipInfo = dailyTaskListData;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity.getContext();
        String ruleUrl = vipInfo.getRule_url();
        // A null rule_url is passed as an empty string, so openUrl never gets null from here.
        CommonUtils.openUrl(context, ruleUrl == null ? "" : ruleUrl);
    }

}
