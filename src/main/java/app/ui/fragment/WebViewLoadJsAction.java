/*
 * A zero-argument Kotlin function that runs a JavaScript snippet in a WebViewFragment's web view.
 * invoke logs the code, loads it as a javascript: URL on the binding's webView, and returns Unit.
 */
package app.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.activitystack.Logger2;

import com.android.youzhuan.v2.fragment.other.WebViewFragment;
import com.appkit.core.databinding.FragmentWebViewBinding;

public final class WebViewLoadJsAction extends Lambda<Unit> implements Function0<Unit> {
    public final WebViewFragment fragment;
    public final String jsCode;

    @Override
    public Unit invoke() {
        Logger2.logInfo(Intrinsics.stringPlus("load js:", this.jsCode));
        ((FragmentWebViewBinding) this.fragment.getBinding()).webView.loadUrl(Intrinsics.stringPlus("javascript:", this.jsCode));
        return Unit.INSTANCE;
    }

    public WebViewLoadJsAction(String str, WebViewFragment webViewFragment) {
        // The 0 is this Lambda's arity, matching Function0.
        super(0);
        this.jsCode = str;
        this.fragment = webViewFragment;
    }
}
