/*
 * On a tap, forwards the string "chgalipay" to MineCollectionActivity.checkDecrement, which
 * carries out all further handling.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineCollectionActivity;

public class AlipayChangeAltListener implements View.OnClickListener {

    private final MineCollectionActivity activity;

    public AlipayChangeAltListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkDecrement("chgalipay");
    }

}
