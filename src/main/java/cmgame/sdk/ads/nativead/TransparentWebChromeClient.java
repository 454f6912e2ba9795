/*
 * Chrome client for the transparent web-view activity that copies each page title into the
 * activity's title view, except titles beginning with "http".
 */
package cmgame.sdk.ads.nativead;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.cmgame.sdk.logging.local.BaseLogger;

import com.cmcm.cmgame.activity.TransparentWebViewActivity;

public class TransparentWebChromeClient extends WebChromeClient {
    final public TransparentWebViewActivity activity;

    public TransparentWebChromeClient(TransparentWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        String tag = "TransprntWebActivity";
        String msg = "onReceivedTitle: " + title;
        BaseLogger.defaultInstance.debug(tag, msg);
        // Null or empty titles still pass and clear the view, while a title starting with "http"
        // is skipped and the previous text stays.
        if (TextUtils.isEmpty(title) || !title.startsWith("http")) {
            activity.titleView.setText(title);
        }
    }
}
