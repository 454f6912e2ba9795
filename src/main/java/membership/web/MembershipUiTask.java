/*
 * A Runnable posted by MembershipPageClient 500 ms after a page finishes. If the center's content
 * view is still not visible, it swaps the loading view for the error layout and tip, and wires the
 * reload button to a ReloadClickListener. When the content is visible, nothing changes.
 */
package membership.web;

import android.view.View;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

public class MembershipUiTask implements Runnable {
    public final MembershipPageClient pageClient;

    public MembershipUiTask(MembershipPageClient pageClient) {
        this.pageClient = pageClient;
    }

    @Override
    public void run() {
        final MembershipCenterActivity activity = pageClient.centerActivity;
        if (activity.contentView.getVisibility() != View.VISIBLE) {
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
            activity.errorTipView.setVisibility(View.VISIBLE);
            activity.reloadButton.setOnClickListener(new ReloadClickListener(activity));
        }
    }
}
