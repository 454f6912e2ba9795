/*
 * Selects the tab behind lastMonthText. It colours that tab red and the other grey, disables the
 * chosen tab so it can't be tapped again, and enables the other. It then calls loadRank with "1".
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.android.youzhuan.activity.InviteRankActivity;

public class InviteRankTabListener2 implements View.OnClickListener{

    private final InviteRankActivity activity;

    public InviteRankTabListener2(InviteRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lastMonthText.setTextColor(Color.parseColor("#E94444"));
        activity.thisMonthText.setTextColor(Color.parseColor("#666666"));
        activity.thisMonthText.setEnabled(true);
        activity.lastMonthText.setEnabled(false);
        activity.loadRank("1");
    }

}
