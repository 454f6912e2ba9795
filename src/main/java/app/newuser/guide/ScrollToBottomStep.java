/*
 * Guide step that first jumps the user-center scroll view to its bottom and then hands off to
 * ScrollGuideRunnable. The hand-off is posted, so the guide pages are built on a later pass of the
 * message queue, after the scroll.
 */
package app.newuser.guide;

import app.ui.usercenter.UserCenterFragment;
import app.base.core.widget.guide.highlight.GuideDialogFragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollToBottomStep implements GuideDialogFragment.Step {

    public final NestedScrollView scrollView;

    public final UserCenterFragment ctx;

    public final View guideTipView;

    public final View secondView;

    public ScrollToBottomStep(NestedScrollView nestedScrollView, UserCenterFragment userCenterFragment, View constraintLayout, View view) {
        this.scrollView = nestedScrollView;
        this.ctx = userCenterFragment;
        this.guideTipView = constraintLayout;
        this.secondView = view;
    }

    @Override
    public final void execute() {
        NestedScrollView scrollView = this.scrollView;
        UserCenterFragment ctx = this.ctx;
        View guideTipView = this.guideTipView;
        View view = this.secondView;
        // Smooth scrolling is turned off so that fullScroll moves at once instead of animating.
        // The views' window positions are then final when the posted runnable highlights them.
        scrollView.setSmoothScrollingEnabled(false);
        // 130 is View.FOCUS_DOWN: jump to the bottom before showing the guide
        scrollView.fullScroll(130);
        // The runnable receives the same views and turns smooth scrolling back on.
        scrollView.post(new ScrollGuideRunnable(scrollView, ctx, guideTipView, view));
    }
}
