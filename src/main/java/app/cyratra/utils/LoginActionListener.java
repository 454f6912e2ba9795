package app.cyratra.utils;

import com.chuanglan.shanyan_sdk.listener.ActionListener;

import app.ui.activitystack.Logger2;

import kotlin.jvm.internal.Ref;

/**
 * Clicks on the one-key authorization page. Type 2 is the privacy box (code 1: ticked); its state
 * goes into privacyChecked, which the WeChat login button (WechatLoginClickListener) reads.
 */
public final class LoginActionListener implements ActionListener {
    public final Ref.ObjectRef privacyChecked;

    public LoginActionListener(Ref.ObjectRef privacyChecked) {
        this.privacyChecked = privacyChecked;
    }

    @Override
    public void ActionListner(int type, int code, String message) {
        if (type == 2) {
            privacyChecked.element = code == 1;
        }
        Logger2.logDebug("OneKeyLogin", "action type=" + type + " code=" + code + " message=" + message);
    }
}
