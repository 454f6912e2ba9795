/*
 * On a tap, passes "chgalipay" to the activity's checkDecrement method; this listener holds no
 * state beyond the activity reference.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineCollectionActivity;

public class AlipayChangeListener implements View.OnClickListener{

    private final MineCollectionActivity activity;

    public AlipayChangeListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkDecrement("chgalipay");
    }

}
