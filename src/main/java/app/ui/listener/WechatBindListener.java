/*
 * On a tap, passes the string "wechatBind" to MineCollectionActivity.checkDecrement, which
 * performs all further handling.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineCollectionActivity;

public class WechatBindListener implements View.OnClickListener {

    private final MineCollectionActivity activity;

    public WechatBindListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkDecrement("wechatBind");
    }

}
