/*
 * On a tap, calls MainActivity.start with this InviteRankActivity and the string "invite"; nothing
 * here finishes the current screen.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.InviteRankActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;

public class InviteClickListener implements View.OnClickListener {

    private final InviteRankActivity activity;

    public InviteClickListener(InviteRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.start(activity, "invite");
    }

}
