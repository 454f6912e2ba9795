/*
 * Runnable that evaluates its script in the membership center's WebView and ignores the result;
 * evaluateJavascript exists from API 19, hence the KITKAT requirement, and must run on the
 * WebView's thread.
 */
package membership.web;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

public class JsEvalTask implements Runnable {
    public final MembershipCenterActivity activity;
    public final String script;

    public JsEvalTask(MembershipCenterActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void run() {
        activity.webView.evaluateJavascript(script, null);
    }
}
