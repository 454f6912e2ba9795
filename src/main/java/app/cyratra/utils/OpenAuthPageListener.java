package app.cyratra.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

import app.ui.activitystack.Logger2;

/**
 * Whether the one-key authorization page opened. Code 1000 means it did; any other code means no
 * number can be had this way, so the SMS login screen opens instead.
 */
public final class OpenAuthPageListener implements OpenLoginAuthListener {
    public final Context context;

    public OpenAuthPageListener(Context context) {
        this.context = context;
    }

    @Override
    public void getOpenLoginAuthStatus(int code, String result) {
        Logger2.logError("OneKeyLogin", "open auth page: code==" + code + "   result==" + result);
        if (code != 1000) {
            SmsLoginClickListener.openSmsLogin(context);
        }
    }
}
