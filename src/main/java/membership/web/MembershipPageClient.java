/*
 * A WebView client for the member center. 500 ms after each page finishes loading, it posts
 * MembershipUiTask on the activity's UI handler, which shows the error layout if the content has
 * still not become visible.
 */
package membership.web;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

public class MembershipPageClient extends MembershipWebClient {
    public final MembershipCenterActivity centerActivity;

    public MembershipPageClient(MembershipCenterActivity centerActivity, Activity activity) {
        super(activity);
        this.centerActivity = centerActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Handler handler = centerActivity.uiHandler;
        MembershipUiTask uiTask = new MembershipUiTask(this);
        handler.postDelayed(uiTask, 500);
    }
}
