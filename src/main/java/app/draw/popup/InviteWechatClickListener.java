/*
 * Handles the WeChat invite button: logs the analytics event, shares in mode 0 and closes the
 * hosting dialog.
 */
package app.draw.popup;

import android.app.AlertDialog;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 微信邀请点击监听器
 * 处理微信邀请按钮的点击事件
 */
public class InviteWechatClickListener implements View.OnClickListener {
    public final InviteFragment fragment;
    public final AlertDialog dialog;
    
    public InviteWechatClickListener(InviteFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.getContext(), "invite_wechat");
        // Mode 0 is written first; the moments listener writes 1 through the same field before the
        // same call.
        fragment.shareMode = 0;
        fragment.shareInvite();
        dialog.dismiss();
    }
}
