/*
 * Lazily creates the WeChat API from the application context and registers the app. Later calls
 * return the same instance.
 */
package app.cyratra.utils;

import app.ui.activitystack.AppContextHolder;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxApiHolder {
    public static IWXAPI wxApi;

    public static final IWXAPI getWxApi() {
        if (wxApi == null) {
            // The app is registered only on creation, so it is registered once per instance.
            wxApi = WXAPIFactory.createWXAPI(AppContextHolder.appContext, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        return wxApi;
    }
}
