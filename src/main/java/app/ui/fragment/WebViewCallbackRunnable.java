/*
 * Defers a Kotlin callback against a WebViewFragment. When run, it skips the callback if the
 * fragment's destroyed flag is set. Otherwise it invokes the callback and logs any Exception it
 * throws instead of letting it propagate.
 */
package app.ui.fragment;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import com.android.youzhuan.v2.fragment.other.WebViewFragment;

public final class WebViewCallbackRunnable implements Runnable {
    public final WebViewFragment fragment;
    public final Function0 callback;

    public WebViewCallbackRunnable(WebViewFragment webViewFragment, Function0 function0) {
        this.fragment = webViewFragment;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag is read at run time, so a fragment destroyed while this task waited is skipped.
        if (!this.fragment.destroyed) {
            try {
                this.callback.invoke();
            } catch (Exception e) {
                // failures inside the callback are logged
                Log.e("WebViewCallbackRunnable", "WebView callback failed", e);
            }
        }
    }
}
