/*
 * No-argument action that reloads the activity's web view with the address built by buildPageUrl.
 */
package app.webview.share;

import app.ui.binding.WebViewBinding;

import android.webkit.WebView;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadUrlAction extends Lambda<Unit> implements Function0<Unit> {
    public final WebViewActivity activity;

    @Override
    public Unit invoke() {
        // The binding is cast to WebViewBinding, so the activity's binding must be of that type or
        // a ClassCastException follows.
        WebView webView = ((WebViewBinding) this.activity.getBinding()).webView;
        String url = this.activity.getPageUrl();
        webView.loadUrl(this.activity.buildPageUrl());
        return Unit.INSTANCE;
    }

    public LoadUrlAction(WebViewActivity webViewActivity) {
        super(0);
        this.activity = webViewActivity;
    }
}
