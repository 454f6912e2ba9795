/*
 * Closes a payment dialog hosting a WebView once its page has loaded or failed. Each WebView
 * callback logs under the MemberCenter tag and schedules dismissDialog on the main thread: 500 ms
 * after a page finishes, and 2000 ms after any network, HTTP or SSL error. dismissDialog closes
 * the dialog and destroys the WebView only while the game's activity is alive.
 */
package membership.web;

import android.app.Activity;
import android.app.Dialog;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cmcm.cmgame.membership.MembershipGameJsForGame;

import app.util.StringUtils;

public class GamePayWebClient extends MembershipWebClient {
    public final Dialog dialog;
    public final MembershipGameJsForGame game;
    public final WebView webView;

    public GamePayWebClient(MembershipGameJsForGame game, Activity activity, Dialog dialog, WebView webView) {
        super(activity);
        this.game = game;
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public void dismissDialog() {
        // A destroyed or finishing activity is skipped. The isShowing check makes repeated
        // scheduled dismissals, such as page finished followed by an error, act only once, so the
        // WebView is destroyed once.
        if (!this.game.activity.isDestroyed() && !this.game.activity.isFinishing()) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.webView.destroy();
            }
        }
    }

    public final void scheduleDismiss(int delayMillis) {
        // Posting to the main looper lets callers on any thread schedule the dismissal, since
        // dialogs and WebViews must be handled on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GamePayWebClient.this.dismissDialog();
            }
        }, (long) delayMillis);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("MemberCenter", "gpay pagefinished " + url);
        scheduleDismiss(500);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        StringBuilder sb;
        sb = StringUtils.newBuilder("gpay error ");
        sb.append(error.getErrorCode());
        sb.append(" : ");
        sb.append(error.getDescription());
        Log.i("MemberCenter", sb.toString());
        // WebView also reports failures of subresources here, so any failed request ends the
        // dialog.
        scheduleDismiss(2000);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        StringBuilder sb;
        sb = StringUtils.newBuilder("gpay http error ");
        sb.append(request.getUrl());
        sb.append(" : ");
        sb.append(errorResponse.getReasonPhrase());
        Log.i("MemberCenter", sb.toString());
        scheduleDismiss(2000);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.i("MemberCenter", "gpay ssl error " + error);
        scheduleDismiss(2000);
    }
}
