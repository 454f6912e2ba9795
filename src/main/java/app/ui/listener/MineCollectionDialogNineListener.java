/*
 * On a tap, shows a SimpleActionDialog made with newInstance(9) through the activity's support
 * FragmentManager under the tag "SimpleActionDialog". Whenever that dialog calls its action
 * listener, activity.unbindWechat runs with a new WechatUnbindEvent.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineCollectionActivity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;
import app.share.model.WechatUnbindEvent;

public class MineCollectionDialogNineListener implements View.OnClickListener{

    private final MineCollectionActivity activity;

    public MineCollectionDialogNineListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleActionDialog dialog = SimpleActionDialog.newInstance(9);
        // The lambda does not read confirmed, so every invocation of the listener leads to the
        // unbind call.
        dialog.setActionListener(confirmed -> activity.unbindWechat(new WechatUnbindEvent()));
        dialog.show(activity.getSupportFragmentManager(), "SimpleActionDialog");
    }
}
