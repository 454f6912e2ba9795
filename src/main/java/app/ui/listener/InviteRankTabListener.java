/*
 * Switches the ranking screen to the this-month tab by coloring it red, greying the last-month
 * label and reloading the ranking with "0".
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.android.youzhuan.activity.InviteRankActivity;

public class InviteRankTabListener implements View.OnClickListener {
    public final InviteRankActivity activity;

    public InviteRankTabListener(InviteRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.thisMonthText.setTextColor(Color.parseColor("#E94444"));
        activity.lastMonthText.setTextColor(Color.parseColor("#666666"));
        // Disabling the selected tab keeps repeat clicks from reloading the same list.
        activity.thisMonthText.setEnabled(false);
        activity.lastMonthText.setEnabled(true);
        activity.loadRank("0");
    }
}
