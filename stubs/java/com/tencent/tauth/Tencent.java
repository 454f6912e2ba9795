// Plain stand-in for the QQ open SDK (com.tencent.tauth; not served here, not its code): only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The app's handle on QQ for one app id. authorities is the FileProvider authority the SDK would
 * use to hand files to QQ. No QQ client is reached through it here.
 */
public class Tencent {
    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context;
        this.authorities = authorities;
    }

    /** A handle for appId, or null when the app id or context is missing. */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        if (TextUtils.isEmpty(appId) || context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return new Tencent(appId, app != null ? app : context, authorities);
    }

    /**
     * Shares params (req_type, title, summary, targetUrl, imageUrl, appName) to a QQ friend. There is
     * no QQ client here, so the listener is told the share failed.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
        }
    }
}
