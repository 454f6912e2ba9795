/*
 * Runnable that puts the membership center into its loaded state: the WebView and content become
 * visible, and the loading and error views are set to GONE so they take no layout space. It
 * changes views, so it must run on the UI thread.
 */
package membership.web;

import android.view.View;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

public class ShowLoadedViewsTask implements Runnable {
    public final MembershipCenterActivity activity;

    public ShowLoadedViewsTask(MembershipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.webView.setVisibility(View.VISIBLE);
        this.activity.contentView.setVisibility(View.VISIBLE);
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.errorView.setVisibility(View.GONE);
    }
}
