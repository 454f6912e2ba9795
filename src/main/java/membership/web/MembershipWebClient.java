package membership.web;

import app.game.misc.AdConfigHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcm.cmgame.R;

public class MembershipWebClient extends WebViewClient {
    public Activity activity;

    public MembershipWebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The string-only overload has no Uri, so null is passed and handleWeixinPay parses the
        // string itself.
        return handleWeixinPay(null, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleWeixinPay(request.getUrl(), request.getUrl().toString());
    }

    public final boolean handleWeixinPay(Uri url, String uri) {
        if (uri.startsWith("weixin://wap/pay?")) {
            Log.i("MemberCenter", "on weixin pay");
            try {
                Context context = AdConfigHolder.getContext();
                // getPackageInfo throws when the package is not installed; the catch treats any
                // exception as not installed and consumes the link.
                PackageInfo info = context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_META_DATA);
                Log.i("MemberCenter", "on weixin pay check install " + info.packageName);
            } catch (Exception e) {
                int resId = R.string.cmgame_sdk_membership_failed_no_wx_install;
                new Handler(Looper.getMainLooper()).post(new ToastTask(this, resId));
                Log.i("MemberCenter", "on weixin pay no install");
                return true;
            }
            Activity activity = this.activity;
            // A destroyed or finishing activity cannot start the intent, but the link is still
            // consumed so the WebView does not try to load it.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return true;
            }

            long uid = AdConfigHolder.getUid();
            // A uid above 0 counts as signed in, which matches MembershipManager rejecting uids
            // below 1.
            if (uid > 0) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");

                // The request's Uri is reused when present; otherwise the raw string is parsed.
                Uri data = url;
                if (data == null) {
                    data = Uri.parse(uri);
                }

                intent.setData(data);

                activity.startActivity(intent);
                Log.i("MemberCenter", "on weixin pay start");
                // dismissDialog does nothing in this class; it is a hook that subclasses can
                // override to react once the pay app has been opened.
                dismissDialog();
            } else {
                int resId = R.string.cmgame_sdk_membership_failed_no_login;
                new Handler(Looper.getMainLooper()).post(new ToastTask(this, resId));
                Log.i("MemberCenter", "on weixin pay no login uid=" + uid);
            }

            return true;
        }

        return false;
    }

    public void dismissDialog() {

    }
}
