/*
 * A click handler for a ShanYanOneKeyActivity. It acts only when OooOo0o and OooOoO are both
 * non-null. It then sets OooOo0o checked, hides OooOoO and shows OooOoOO, and otherwise leaves
 * everything unchanged.
 */
package ui.listener;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class OneKeyCheckClickListener implements View.OnClickListener {
    public final ShanYanOneKeyActivity activity;

    public OneKeyCheckClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.OooOo0o != null && activity.OooOoO != null) {
            activity.OooOo0o.setChecked(true);
            activity.OooOoO.setVisibility(View.GONE);
            activity.OooOoOO.setVisibility(View.VISIBLE);
        }
    }
}
