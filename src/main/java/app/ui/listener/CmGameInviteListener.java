/*
 * Opens the main screen on its invite tab, then finishes the game activity so pressing back does
 * not return to it.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.CmGameActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;

public class CmGameInviteListener implements View.OnClickListener {

    public final CmGameActivity activity;

    public CmGameInviteListener(CmGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openTab(activity, "invite");
        activity.finish();
    }
}
