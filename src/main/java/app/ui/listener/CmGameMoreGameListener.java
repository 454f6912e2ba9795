/*
 * Opens the main screen on its moregame tab from the game screen, then finishes the game activity
 * so it is not left behind on the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.CmGameActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;

public class CmGameMoreGameListener implements View.OnClickListener {
    public final CmGameActivity activity;

    public CmGameMoreGameListener(CmGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        MainActivity.openTab(activity, "moregame");
        activity.finish();
    }
}
