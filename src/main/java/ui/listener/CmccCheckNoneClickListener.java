/*
 * A click handler for a CmccLoginActivity. It acts only when OooOo0o and Oooo000 are both
 * non-null. It clears OooOo0o's check, then shows OooOoO and hides Oooo000, which are the same
 * visibilities the check-all handler sets.
 */
package ui.listener;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CmccLoginActivity;

public class CmccCheckNoneClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;

    public CmccCheckNoneClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.OooOo0o != null && activity.Oooo000 != null) {
            activity.OooOo0o.setChecked(false);
            activity.OooOoO.setVisibility(View.VISIBLE);
            activity.Oooo000.setVisibility(View.GONE);
        }
    }
}
