/*
 * Handles the moments invite button: logs the analytics event, shares in mode 1 and closes the
 * hosting dialog.
 */
package app.draw.popup;

import android.app.AlertDialog;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 朋友圈邀请点击监听器
 * 处理朋友圈邀请按钮的点击事件
 */
public class InviteMomentsClickListener implements View.OnClickListener {
    public final InviteFragment fragment;
    public final AlertDialog dialog;
    
    public InviteMomentsClickListener(InviteFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.getContext(), "invite_moments");
        // Set before shareInvite, so that call starts with this mode already stored on the
        // fragment.
        fragment.shareMode = 1;
        fragment.shareInvite();
        dialog.dismiss();
    }
}
