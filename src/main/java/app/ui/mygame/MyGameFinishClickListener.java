/*
 * Finishes the held My Game activity on any click, ignoring which view was clicked, so one
 * instance can serve several views.
 */
package app.ui.mygame;

import android.view.View;

import com.android.youzhuan.v2.activity.mygame.MyGameActivity;

/**
 * Closes the My Game page.
 */
public final class MyGameFinishClickListener implements View.OnClickListener {

    public final MyGameActivity activity;

    public MyGameFinishClickListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.finish();
    }
}
