/*
 * Closes the invite ranking screen by finishing its activity when the attached view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.InviteRankActivity;

public class InviteRankCloseListener implements View.OnClickListener {
    public final InviteRankActivity activity;

    public InviteRankCloseListener(InviteRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
