/*
 * On click, asks the membership center's WebView to reload its page and then calls the activity's
 * onReload, in that order.
 */
package membership.web;

import android.view.View;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final MembershipCenterActivity activity;

    public ReloadClickListener(MembershipCenterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.webView.reload();
        this.activity.onReload();
    }
}
