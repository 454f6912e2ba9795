package app.ui.listener.user;

import android.content.Context;
import android.view.View;

import com.android.cyratra.v2.activity.user.VipActivity;

import app.data.model2.DailyTaskListData;
import OooOOO.OooO00o.OooO00o.OooO00o.OooO00o.OooO0oO.OooOOO_2;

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
        // A null rule URL is passed on as an empty string, so null is never passed from here.
        OooOOO_2.o00000O(context, ruleUrl == null ? "" : ruleUrl);
    }

}
