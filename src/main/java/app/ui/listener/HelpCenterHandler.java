/*
 * Kotlin callback that takes preset configuration and, when it carries a non-empty help-center
 * URL, opens the web view screen on that URL. The screen is started from the holder's activity.
 */
package app.ui.listener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.data.model.PresetConfigData;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

/** 帮助中心 -> 打开 {@link com.android.youzhuan.v2.activity.common.WebViewActivity} */
public final class HelpCenterHandler implements Function1 {
    public final WithdrawRequestClickListener holder;
    public HelpCenterHandler(WithdrawRequestClickListener holder) { this.holder = holder; }
    @Override public final Object invoke(Object o) {
        PresetConfigData d = (PresetConfigData) o;
        if (d != null) {
            Context context = holder.activity;
            String userHelpCenterUrl = d.getUserHelpCenterUrl();
            // A null config or an empty URL does nothing, so the tap is silently ignored instead
            // of opening a blank page.
            if (!TextUtils.isEmpty(userHelpCenterUrl)) {
                Intent intent = app.sync.util.CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(WebViewActivity.class));
                intent.putExtra("url", userHelpCenterUrl);
                context.startActivity(intent);
            }
        }
        // Function1 requires a return value, and null is returned in every case.
        return null;
    }
}
