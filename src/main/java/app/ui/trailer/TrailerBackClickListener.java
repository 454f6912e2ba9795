/*
 * Routes a tap on the trailer screen's back control to the activity's back handling, like the
 * system back key.
 */
package app.ui.trailer;

import android.view.View;

import com.android.youzhuan.v2.activity.trailer.ZalneRoActivity;

public final class TrailerBackClickListener implements View.OnClickListener {

    public final ZalneRoActivity activity;

    public TrailerBackClickListener(final ZalneRoActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }

}
