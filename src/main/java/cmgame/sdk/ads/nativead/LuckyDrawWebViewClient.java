/*
 * Web view client for LuckyDrawActivity: load errors are only logged, and once a page finishes
 * loading the activity's loading view is hidden and its content view shown.
 */
package cmgame.sdk.ads.nativead;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.cmcm.cmgame.activity.LuckyDrawActivity;

import app.util.StringUtils;
import app.cmgame.sdk.logging.local.BaseLogger;

public class LuckyDrawWebViewClient extends WebViewClient {
    public final LuckyDrawActivity activity;

    public LuckyDrawWebViewClient(LuckyDrawActivity luckyDrawActivity) {
        this.activity = luckyDrawActivity;
    }

    @Override // android.webkit.WebViewClient
    @RequiresApi(api = 23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        BaseLogger.defaultInstance.error("gamesdk_LuckyDraw", StringUtils.newBuilder("onReceivedError: ").append((Object) webResourceError.getDescription()).toString());
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        LuckyDrawActivity luckyDrawActivity = this.activity;
        // No check for an earlier error is made, so the content view becomes visible even after a
        // failed load. Visibility 8 is GONE and 0 is VISIBLE.
        luckyDrawActivity.loadingView.setVisibility(8);
        luckyDrawActivity.contentView.setVisibility(0);
    }
}
