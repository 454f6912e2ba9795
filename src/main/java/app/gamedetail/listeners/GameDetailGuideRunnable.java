package app.gamedetail.listeners;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.newuser.guide.AccountInfoHighlightListener;
import app.newuser.guide.BottomBarHighlightListener;
import app.newuser.guide.NewUserTaskGuide;
import app.newuser.guide.StepFiveEventListener;
import app.newuser.guide.StepFiveHighlightListener;
import app.newuser.guide.StepFourEventListener;
import app.newuser.guide.StepFourHighlightListener;
import app.newuser.guide.StepSevenEventListener;
import app.newuser.guide.StepSixEventListener;
import app.newuser.guide.StepThreeEventListener;
import app.newuser.guide.StepThreeHighlightListener;
import app.newuser.guide.core.GuideStepBuilder;
import app.newuser.guide.model.GuideStepPage;
import app.newuser.guide.model.HighlightStyle;
import app.newuser.guide.model.TipLayout;
import app.ui.binding.HomeTabBinding;
import app.utils.GuideHelper;
import common.util.DisplayUtils;
import ui.base.util.EventUtils;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.google.android.material.tabs.TabLayout;
import com.zw.youpai.R;

/**
 * Builds and shows the game detail part of the new-user guide, pages for steps 3 to 7, using views
 * from the activity's HomeTabBinding.
 */
public final class GameDetailGuideRunnable implements Runnable {
    public final GameDetailsV3Activity activity;

    public GameDetailGuideRunnable(GameDetailsV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GameDetailsV3Activity activity = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TabLayout tab = ((HomeTabBinding) activity.getMBinding()).pstsTab;
        Intrinsics.checkNotNullExpressionValue(tab, "mBinding.pstsTab");
        ConstraintLayout accountInfo = ((HomeTabBinding) activity.getMBinding()).layoutAccountInfo;
        Intrinsics.checkNotNullExpressionValue(accountInfo, "mBinding.layoutAccountInfo");
        LinearLayout layoutDownload = ((HomeTabBinding) activity.getMBinding()).layoutBottom;
        Intrinsics.checkNotNullExpressionValue(layoutDownload, "mBinding.layoutBottom");
        Intrinsics.checkNotNullParameter(activity, "ctx");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(accountInfo, "accountInfo");
        Intrinsics.checkNotNullParameter(layoutDownload, "layoutDownload");
        // Logged on every run, including runs where the guide is not shown because it is already
        // past step 3.
        EventUtils.onEvent("gameDetailStep");
        // Continue the new-user guide on this page only while it has not gone past step 3
        if (!(NewUserTaskGuide.currentStep > 3.0F)) {
            // Set before the guide is built, so any later run finds 3.5, fails the check above and
            // does not queue the guide a second time.
            NewUserTaskGuide.currentStep = 3.5F;
            GuideStepBuilder builder = new GuideStepBuilder(activity);
            builder.label = "gameDetailStep";
            // The guide is anchored to the window's decor view, not to any single highlighted
            // view.
            builder.anchorView = activity.getWindow().getDecorView();
            builder.alwaysShow = true;

            // Pages are added in step order, 3 through 7; each page gets its own step listener
            // built with the activity.
            GuideStepPage tabPage = new GuideStepPage();
            tabPage.onLayoutInflatedListener = new StepThreeEventListener(activity);
            Intrinsics.checkNotNullExpressionValue(tabPage, "newInstance()\n          \u2026il.newUserGuide(ctx, 3) }");
            HighlightStyle tabStyle = new HighlightStyle();
            tabStyle.tip = new TipLayout(R.layout.layout_guide_tip2, 48, 0);
            tabStyle.drawListener = StepThreeHighlightListener.INSTANCE;
            GuideHelper.addHighlight(tabPage, tab, null, DisplayUtils.dp2px(15.0F), 0, 0, 0,
                    DisplayUtils.dp2px(5.0F), tabStyle, 0, null, 826);
            builder.addPage(tabPage);

            GuideStepPage stepFourPage = new GuideStepPage();
            stepFourPage.onLayoutInflatedListener = new StepFourEventListener(activity);
            Intrinsics.checkNotNullExpressionValue(stepFourPage, "newInstance()\n          \u2026il.newUserGuide(ctx, 4) }");
            HighlightStyle stepFourStyle = new HighlightStyle();
            stepFourStyle.tip = new TipLayout(R.layout.layout_guide_tip3, 80, 0);
            stepFourStyle.drawListener = StepFourHighlightListener.INSTANCE;
            // No view is passed here; the highlight comes from the shared
            // NewUserTaskGuide.stepFourArea.
            GuideHelper.addHighlight(stepFourPage, null, null, DisplayUtils.dp2px(15.0F),
                    DisplayUtils.dp2px(10.0F), DisplayUtils.dp2px(10.0F), DisplayUtils.dp2px(10.0F),
                    DisplayUtils.dp2px(10.0F), stepFourStyle, 0, NewUserTaskGuide.stepFourArea, 258);
            builder.addPage(stepFourPage);

            GuideStepPage stepFivePage = new GuideStepPage();
            stepFivePage.onLayoutInflatedListener = new StepFiveEventListener(activity);
            Intrinsics.checkNotNullExpressionValue(stepFivePage, "newInstance()\n          \u2026il.newUserGuide(ctx, 5) }");
            HighlightStyle stepFiveStyle = new HighlightStyle();
            stepFiveStyle.tip = new TipLayout(R.layout.layout_guide_tip4, 48, 0);
            stepFiveStyle.drawListener = StepFiveHighlightListener.INSTANCE;
            // Like step four, this uses a shared area, NewUserTaskGuide.stepFiveArea, instead of a
            // view.
            GuideHelper.addHighlight(stepFivePage, null, null, DisplayUtils.dp2px(15.0F), 0, 0, 0,
                    DisplayUtils.dp2px(5.0F), stepFiveStyle, DisplayUtils.dp2px(140.0F),
                    NewUserTaskGuide.stepFiveArea, 58);
            builder.addPage(stepFivePage);

            GuideStepPage stepSixPage = new GuideStepPage();
            stepSixPage.onLayoutInflatedListener = new StepSixEventListener(activity);
            Intrinsics.checkNotNullExpressionValue(stepSixPage, "newInstance()\n          \u2026il.newUserGuide(ctx, 6) }");
            HighlightStyle accountInfoStyle = new HighlightStyle();
            accountInfoStyle.tip = new TipLayout(R.layout.layout_guide_tip5, 80, 0);
            accountInfoStyle.drawListener = AccountInfoHighlightListener.INSTANCE;
            // Step six puts two highlights on one page: the account info block here and the bottom
            // download bar below.
            GuideHelper.addHighlight(stepSixPage, accountInfo, null, DisplayUtils.dp2px(15.0F),
                    DisplayUtils.dp2px(10.0F), DisplayUtils.dp2px(10.0F), 0, -DisplayUtils.dp2px(10.0F),
                    accountInfoStyle, 0, null, 802);
            HighlightStyle downloadStyle = new HighlightStyle();
            downloadStyle.tip = new TipLayout(R.layout.layout_guide_tip6, 48, 0);
            downloadStyle.drawListener = BottomBarHighlightListener.INSTANCE;
            GuideHelper.addHighlight(stepSixPage, layoutDownload, null, DisplayUtils.dp2px(15.0F),
                    -DisplayUtils.dp2px(10.0F), -DisplayUtils.dp2px(10.0F), 0, -DisplayUtils.dp2px(8.0F),
                    downloadStyle, 0, null, 802);
            builder.addPage(stepSixPage);

            GuideStepPage stepSevenPage = new GuideStepPage();
            stepSevenPage.onLayoutInflatedListener = new StepSevenEventListener(activity);
            // The last page has no highlight; it is drawn only from its own layout, and its click
            // id array is empty.
            stepSevenPage.layoutResId = R.layout.layout_guide_tip7;
            stepSevenPage.clickViewIds = new int[0];
            builder.addPage(stepSevenPage);

            builder.build().show();
        }
    }
}
