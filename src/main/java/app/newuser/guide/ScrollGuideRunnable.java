/*
 * Builds the user-center guide after the scroll view has jumped to its bottom. ScrollToBottomStep
 * posts it. It restores smooth scrolling and then, only once per process (gated by
 * GuideShownFlags.tipGuideShown), shows a two-page guide. The first page highlights the tip view.
 * The second page highlights an optional second view.
 */
package app.newuser.guide;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.cyratra.utils.FenroNiaUtils;
import app.ui.usercenter.UserCenterFragment;
import guide.builder.GuideBuilder;
import app.main.core.ui.guide.page.GuideDialogConfig;
import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.main.core.ui.guide.page.GuideLayoutParams;

import com.zw.youpai.R;

import app.sync.util.CommonUtils;

public final class ScrollGuideRunnable implements Runnable {

    public final NestedScrollView scrollView;

    public final UserCenterFragment ctx;

    public final View guideTipView;

    public final View secondView;

    public ScrollGuideRunnable(NestedScrollView scrollView, UserCenterFragment ctx, View guideTipView, View view) {
        this.scrollView = scrollView;
        this.ctx = ctx;
        this.guideTipView = guideTipView;
        this.secondView = view;
    }

    @Override
    public final void run() {
        NestedScrollView scrollView = this.scrollView;
        UserCenterFragment ctx = this.ctx;
        View guideTipView = this.guideTipView;
        View view = this.secondView;
        // ScrollToBottomStep turned smooth scrolling off for its jump, so it is turned back on
        // before anything else, even when no guide is shown.
        scrollView.setSmoothScrollingEnabled(true);
        // The flag is set before the dialog is built, so a second posted run never shows the guide
        // again, even if this one is still on screen.
        if (guideTipView != null && !GuideShownFlags.tipGuideShown) {
            GuideShownFlags.tipGuideShown = true;
            GuideBuilder builder = new GuideBuilder(ctx);
            builder.label = "userCenterDaily2";
            builder.alwaysShow = false;
            // Unlike the task guide, alwaysShow is false here, and the label with a show count of
            // 1 is passed to GuideBuilder.
            builder.showCounts = 1;
            GuideDialogFragment newInstance = new GuideDialogFragment();
            newInstance.everywhereCancelable = true;
            int offsetX = CommonUtils.dp2px(15.0f);
            // Negative vertical offsets move the tip 7dp toward the highlighted view.
            int offsetY = -CommonUtils.dp2px(7.0f);
            int offsetYAlt = -CommonUtils.dp2px(7.0f);
            GuideDialogConfig config = new GuideDialogConfig();
            config.layoutParams = new GuideLayoutParams(R.layout.layout_guide_user_center2, 5, CommonUtils.dp2px(3.0f));
            config.clickListener = new GuideTipListener(null);
            FenroNiaUtils.showGuide(newInstance, guideTipView, null, offsetX, offsetY, offsetYAlt, 0, 0, config, 0, null, 866);
            builder.addPage(newInstance);
            GuideDialogFragment newInstance2 = new GuideDialogFragment();
            newInstance2.everywhereCancelable = true;
            // 8 is View.GONE. A view that is visible or merely INVISIBLE still gets a highlight on
            // the second page.
            if (!(view == null || view.getVisibility() == 8)) {
                int secondOffsetX = CommonUtils.dp2px(15.0f);
                int secondPadding = CommonUtils.dp2px(5.0f);
                int secondOffsetY = -CommonUtils.dp2px(5.0f);
                int secondOffsetYAlt = -CommonUtils.dp2px(5.0f);
                GuideDialogConfig config2 = new GuideDialogConfig();
                config2.layoutParams = new GuideLayoutParams(R.layout.layout_guide_user_center3, 48, CommonUtils.dp2px(3.0f));
                config2.clickListener = new GuideCloseListener(null);
                FenroNiaUtils.showGuide(newInstance2, view, null, secondOffsetX, secondOffsetY, secondOffsetYAlt, secondPadding, 0, config2, 0, null, 834);
            }
            // The second page is added in every case, but its highlight is set up only when the
            // branch above ran.
            builder.addPage(newInstance2);
            builder.build().show();
        }
    }
}
