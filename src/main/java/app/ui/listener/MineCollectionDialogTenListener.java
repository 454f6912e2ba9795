/*
 * On a tap, shows SimpleActionDialog.newInstance(10) via the activity's support FragmentManager
 * tagged "SimpleActionDialog". Whenever its action listener fires, activity.unbindAlipay is called
 * with a fresh AlipayUnbindEvent.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineCollectionActivity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;
import com.cyratra.app.data.event.AlipayUnbindEvent;

public class MineCollectionDialogTenListener implements View.OnClickListener{

    private final MineCollectionActivity activity;

    public MineCollectionDialogTenListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleActionDialog dialog = SimpleActionDialog.newInstance(10);
        // The confirmed argument is not consulted; each time the listener is called, the unbind
        // call runs.
        dialog.setActionListener(confirmed -> activity.unbindAlipay(new AlipayUnbindEvent()));
        dialog.show(activity.getSupportFragmentManager(), "SimpleActionDialog");
    }
}
