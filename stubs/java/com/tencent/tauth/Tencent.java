// Plain stand-in for the QQ open SDK (com.tencent.tauth; not served here, not its code): only the members this app calls.
package com.tencent.tauth;

import android.content.Context;
import android.text.TextUtils;

/**
 * The app's handle on QQ for one app id. authorities is the FileProvider authority the SDK would
 * use to hand files to QQ. The app only creates the handle; no QQ call is made through it here.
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
}
