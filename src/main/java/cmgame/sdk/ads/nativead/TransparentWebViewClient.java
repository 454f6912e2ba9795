/*
 * Web-view client for the transparent web activity. It swaps the loading view for the content when
 * a page finishes and logs load errors. It also takes over every navigation: non-http schemes go
 * to external apps, and web links are reloaded here with a Referer from the first link handled.
 */
package cmgame.sdk.ads.nativead;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.cmgame.sdk.logging.local.BaseLogger;

import com.cmcm.cmgame.activity.TransparentWebViewActivity;

import java.util.HashMap;

public class TransparentWebViewClient extends WebViewClient {
    public final TransparentWebViewActivity activity;

    public TransparentWebViewClient(TransparentWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // This runs for every finished page, so later navigations leave the content visible.
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // WebResourceError.getErrorCode exists only from API 23, so older devices log nothing
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BaseLogger.defaultInstance.error("TransprntWebActivity", "onReceivedError: " + error.getErrorCode());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        HashMap<String, String> extraHeaders;
        //  如果url不是 http、https 的，那么尝试启动一个外部应用打开
        if (!url.startsWith("http") && !url.startsWith("https")) {
            // If no app handles the scheme, startActivity throws and the error is only logged; the
            // web view stays on its current page.
            try {
                Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(startIntent);
            } catch (Exception e) {
                Log.e("TransprntWebActivity", "shouldOverrideUrlLoading: ", e);
            }
        } else {
            // The first web link handled here becomes refererUrl, and that first load itself has
            // no Referer; every later link sends it.
            if (activity.refererUrl != null) {
                // 带上首次加载的地址作为 Referer
                extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", activity.refererUrl);
                webView.loadUrl(url, extraHeaders);
            } else {
                webView.loadUrl(url);
                activity.refererUrl = url;
            }
        }

        // Returning true tells the WebView this method handled the URL, so the WebView never loads
        // it by itself.
        return true;
    }
}
