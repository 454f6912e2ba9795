package app.ui.usercenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.BannerPageBinding;
import guide.builder.GuideBuilder;
import app.main.core.ui.guide.page.GuideDialogConfig;
import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.main.core.ui.guide.page.GuideLayoutParams;
import app.newuser.guide.GuideNextListener;
import app.newuser.guide.GuideShownFlags;
import app.newuser.guide.GuideSkipListener;
import app.newuser.guide.ScrollToBottomStep;
import app.cyratra.utils.FenroNiaUtils;

import app.sync.util.CommonUtils;

import com.zw.youpai.R;

/**
 * Shows the user center's one-time guide. It reads the second row, the divider, the scroll view,
 * the first child of the second list and the third row from the fragment's binding. It continues
 * only when the first row, the divider and that child exist and the static GuideShownFlags flag is
 * still unset. It then builds a single guide page carrying a scroll step and two highlights, and
 * shows it through GuideBuilder.
 */
public final class UserCenterGuideRunnable implements Runnable {
    public final /* synthetic */ UserCenterFragment fragment;

    public UserCenterGuideRunnable(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserCenterFragment fragment = this.fragment;
        int i = UserCenterFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UserCenterFragment userCenterFragment = this.fragment;
        LinearLayout linearLayout = ((BannerPageBinding) userCenterFragment.getBinding()).row2Layout;
        UserCenterFragment userCenterFragment2 = this.fragment;
        View view = ((BannerPageBinding) userCenterFragment2.getBinding()).dividerTwo;
        NestedScrollView scrollView = ((BannerPageBinding) userCenterFragment2.getBinding()).scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "mBinding.scrollView");
        // getChildAt(0) returns null while the list has no children yet. In that case the guard
        // below skips the guide for this run, and the flag stays unset.
        View childAt = ((BannerPageBinding) this.fragment.getBinding()).secondRecyclerView.getChildAt(0);
        LinearLayout linearLayout2 = ((BannerPageBinding) this.fragment.getBinding()).row3Layout;
        Intrinsics.checkNotNullParameter(userCenterFragment, "ctx");
        Intrinsics.checkNotNullParameter(scrollView, "scrollView");
        if (linearLayout != null && view != null && childAt != null && !GuideShownFlags.userCenterGuideShown) {
            // The flag is set before anything is built, so any later run in the same process skips
            // the guide.
            GuideShownFlags.userCenterGuideShown = true;
            GuideBuilder guideBuilder = new GuideBuilder(userCenterFragment);
            guideBuilder.label = "userCenterDaily1";
            guideBuilder.alwaysShow = false;
            guideBuilder.showCounts = 1;
            GuideDialogFragment guideDialogFragment = new GuideDialogFragment();
            guideDialogFragment.cancelable = true;
            // The step receives the scroll view, the first list child and the third row. It is
            // attached to the page before any highlight is added.
            guideDialogFragment.step = new ScrollToBottomStep(scrollView, userCenterFragment, childAt, linearLayout2);
            Intrinsics.checkNotNullExpressionValue(guideDialogFragment, "newInstance()\n          …  }\n                    }");
            // First highlight: the row layout, no extra guide layout
            GuideDialogConfig firstConfig = new GuideDialogConfig();
            firstConfig.highlightListener = new GuideNextListener(null);
            // The first highlight is on the second row and uses the next listener and no guide
            // layout. The dp values are converted to pixels for the current screen density, and
            // the final 866 is passed as given.
            FenroNiaUtils.showGuide(guideDialogFragment, linearLayout, null, CommonUtils.dp2px(15.0f), CommonUtils.dp2px(3.0f), CommonUtils.dp2px(3.0f), 0, 0, firstConfig, 0, null, 866);
            // Second highlight: the divider, with the user center guide layout below it
            GuideDialogConfig secondConfig = new GuideDialogConfig();
            secondConfig.layoutParams = new GuideLayoutParams(R.layout.layout_guide_user_center1, 80, CommonUtils.dp2px(20.0f));
            secondConfig.highlightListener = new GuideSkipListener(null);
            // The second highlight is on the divider. It attaches the user center guide layout
            // through secondConfig and uses a skip listener instead of a next listener. The final
            // 770 is passed as given.
            FenroNiaUtils.showGuide(guideDialogFragment, view, null, CommonUtils.dp2px(15.0f), CommonUtils.dp2px(5.0f), CommonUtils.dp2px(5.0f), CommonUtils.dp2px(5.0f), CommonUtils.dp2px(5.0f), secondConfig, 0, null, 770);
            guideBuilder.addPage(guideDialogFragment);
            // The page, holding both highlights, is added before build, so the shown guide
            // includes it.
            guideBuilder.build().show();
        }
    }
}
