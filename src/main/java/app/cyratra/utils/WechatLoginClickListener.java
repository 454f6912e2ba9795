package app.cyratra.utils;

import android.content.Context;
import android.view.View;

import app.sync.util.CommonUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import kotlin.jvm.internal.Ref;

/**
 * "WeChat login" on the one-key authorization page. privacyChecked is the holder LoginActionListener
 * fills with the state of the page's privacy box; WeChat login starts only once the box is ticked.
 */
public final class WechatLoginClickListener implements View.OnClickListener {
    public final Context context;
    public final Ref.ObjectRef privacyChecked;

    public WechatLoginClickListener(Context context, Ref.ObjectRef privacyChecked) {
        this.context = context;
        this.privacyChecked = privacyChecked;
    }

    @Override
    public void onClick(View view) {
        if (!Boolean.TRUE.equals(privacyChecked.element)) {
            CommonUtils.showToast("请先阅读并勾选同意服务条款和隐私策略");
            return;
        }
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginHelper.loginByWechat(context);
    }
}
