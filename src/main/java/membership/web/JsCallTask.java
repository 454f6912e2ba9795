package membership.web;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

/**
 * Runs a "javascript:" URL in the member center's web view; posted to the UI thread.
 */
public final class JsCallTask implements Runnable {
    public final MembershipCenterActivity activity;
    public final String js;

    public JsCallTask(MembershipCenterActivity activity, String js) {
        this.activity = activity;
        this.js = js;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(js);
    }
}
