package app.core.module.listener;

import app.ui.listener.InviteRankTabListener2;

import com.android.youzhuan.activity.InviteRankActivity;

/**
 * The "last month" tab of the invite ranking (see InviteRankTabListener2).
 */
public final class InviteRankLastMonthListener extends InviteRankTabListener2 {

    public InviteRankLastMonthListener(InviteRankActivity activity) {
        super(activity);
    }
}
