// Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk; not served here, not its code): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Creates the WeChat handle. The stand-in checks for the WeChat package (com.tencent.mm) with the
 * package manager; it cannot talk to WeChat, so sendReq always answers false (and logs why).
 */
public final class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context == null ? null : context.getApplicationContext();
        return new Api(app != null ? app : context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId == null || appId.isEmpty() || !isWXAppInstalled()) {
                return false;
            }
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            if (context == null) {
                return false;
            }
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String why = req == null ? "no request"
                    : !isWXAppInstalled() ? "WeChat is not installed"
                    : "WeChat cannot be reached from this build";
            Log.w("WXAPI", "sendReq (" + appId + ") not sent: " + why);
            return false;
        }
    }
}
