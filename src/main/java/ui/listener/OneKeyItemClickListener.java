/*
 * A click handler for the ClauseItem at a fixed position in a ShanYanOneKeyActivity's OooOo00
 * list, built the same way as the CmccLoginActivity one.
 */
package ui.listener;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class OneKeyItemClickListener implements View.OnClickListener {
    public final ShanYanOneKeyActivity activity;
    public final int position;

    public OneKeyItemClickListener(ShanYanOneKeyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up on every click, so items added or removed after setup change which
        // entry is read here.
        if (activity.OooOo00.get(position).checked) {
            activity.finish();
        }

        // finish() does not stop this method, so a set listener is called with OooOO0O_2 and the
        // view even after the page is closing.
        if (activity.OooOo00.get(position).listener != null) {
            activity.OooOo00.get(position).listener.onClick(activity.OooOO0O_2, v);
        }
    }
}
