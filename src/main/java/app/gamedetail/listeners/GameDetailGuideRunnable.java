/*
 * Builds and shows the part of the new-user guide that belongs to the game detail screen. The
 * runnable reads three views from the activity's binding: the tab bar, the header area and the
 * bottom bar. It logs a gameDetailStep event. If the shared NewUserTaskGuide.guideScale is at most
 * 3, it sets that value to 3.5 and puts five pages, steps three to seven, on one GuideStepBuilder.
 * Each page gets an event listener made with the activity; the first four also get a tip style
 * through FenroNiaUtils.showGuide. The guide is anchored on the window's decor view, then built
 * and shown.
 */
package app.gamedetail.listeners;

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
import app.main.core.ui.guide.page.GuideDialogConfig;
import app.main.core.ui.guide.page.GuideLayoutParams;
import app.ui.binding.HomeTabBinding;
import app.cyratra.utils.FenroNiaUtils;
import common.util.DisplayUtils;
import ui.base.util.EventUtils;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.google.android.material.tabs.TabLayout;
import com.zw.youpai.R;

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
        // All three binding views are read and checked before anything else happens, so a null
        // view throws here, before the event is logged or the guide progress is touched.
        TabLayout tab = ((HomeTabBinding) activity.getMBinding()).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tab, "mBinding.pstsTab");
        ConstraintLayout accountInfo = ((HomeTabBinding) activity.getMBinding()).headerLayout;
        Intrinsics.checkNotNullExpressionValue(accountInfo, "mBinding.layoutAccountInfo");
        ConstraintLayout layoutDownload = ((HomeTabBinding) activity.getMBinding()).bottomLayout;
        Intrinsics.checkNotNullExpressionValue(layoutDownload, "mBinding.layoutBottom");
        Intrinsics.checkNotNullParameter(activity, "ctx");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(accountInfo, "accountInfo");
        Intrinsics.checkNotNullParameter(layoutDownload, "layoutDownload");
        // The event is logged on every run, including runs where the guide has already passed this
        // point and nothing is shown.
        EventUtils.onEvent("gameDetailStep");
        // Continue the new-user guide on this page only while it has not gone past step 3
        if (!(NewUserTaskGuide.guideScale > 3.0F)) {
            // Progress is raised before anything is shown. A second run of this runnable then
            // finds 3.5, which is greater than 3, and skips the whole block, so the pages are not
            // built twice.
            NewUserTaskGuide.guideScale = 3.5F;
            // Pages are added in step order three to seven. The builder is not built until every
            // page has been added.
            GuideStepBuilder builder = new GuideStepBuilder(activity);
            builder.label = "gameDetailStep";
            builder.anchorView = activity.getWindow().getDecorView();
            builder.alwaysShow = true;

            // Step three highlights the tab bar. Its style is completed before it is handed to
            // showGuide, and the page is added only after that call.
            GuideStepPage tabPage = new GuideStepPage();
            tabPage.onLayoutInflatedListener = new StepThreeEventListener(activity);
            Intrinsics.checkNotNullExpressionValue(tabPage, "newInstance()\n          \u2026il.newUserGuide(ctx, 3) }");
            GuideDialogConfig tabStyle = new GuideDialogConfig();
            tabStyle.layoutParams = new GuideLayoutParams(R.layout.layout_guide_tip2, 48, 0);
            tabStyle.highlightListener = StepThreeHighlightListener.INSTANCE;
            FenroNiaUtils.showGuide(tabPage, tab, null, DisplayUtils.dp2px(15.0F), 0, 0, 0,
                    DisplayUtils.dp2px(5.0F), tabStyle, 0, null, 826);
            builder.addPage(tabPage);

            GuideStepPage stepFourPage = new GuideStepPage();
            stepFourPage.onLayoutInflatedListener = new StepFourEventListener(activity);
            Intrinsics.checkNotNullExpressionValue(stepFourPage, "newInstance()\n          \u2026il.newUserGuide(ctx, 4) }");
            GuideDialogConfig stepFourStyle = new GuideDialogConfig();
            stepFourStyle.layoutParams = new GuideLayoutParams(R.layout.layout_guide_tip3, 80, 0);
            stepFourStyle.highlightListener = StepFourHighlightListener.INSTANCE;
            // No view is passed here; the highlight comes from the shared
            // NewUserTaskGuide.guideHolder.
            FenroNiaUtils.showGuide(stepFourPage, null, null, DisplayUtils.dp2px(15.0F),
                    DisplayUtils.dp2px(10.0F), DisplayUtils.dp2px(10.0F), DisplayUtils.dp2px(10.0F),
                    DisplayUtils.dp2px(10.0F), stepFourStyle, 0, NewUserTaskGuide.guideHolder, 258);
            builder.addPage(stepFourPage);

            // Step five is the only page that passes a nonzero value, 140dp, in the argument right
            // after the style. The other pages pass 0 there.
            GuideStepPage stepFivePage = new GuideStepPage();
            stepFivePage.onLayoutInflatedListener = new StepFiveEventListener(activity);
            Intrinsics.checkNotNullExpressionValue(stepFivePage, "newInstance()\n          \u2026il.newUserGuide(ctx, 5) }");
            GuideDialogConfig stepFiveStyle = new GuideDialogConfig();
            stepFiveStyle.layoutParams = new GuideLayoutParams(R.layout.layout_guide_tip4, 48, 0);
            stepFiveStyle.highlightListener = StepFiveHighlightListener.INSTANCE;
            // Like step four, this uses a shared area, NewUserTaskGuide.tipHolder, instead of a
            // view.
            FenroNiaUtils.showGuide(stepFivePage, null, null, DisplayUtils.dp2px(15.0F), 0, 0, 0,
                    DisplayUtils.dp2px(5.0F), stepFiveStyle, DisplayUtils.dp2px(140.0F),
                    NewUserTaskGuide.tipHolder, 58);
            builder.addPage(stepFivePage);

            // Step six is one page with two targets. The header area and the bottom bar each get
            // their own showGuide call with their own style and highlight listener on this same
            // page. The page is added only after both calls, so both targets belong to one step.
            GuideStepPage stepSixPage = new GuideStepPage();
            stepSixPage.onLayoutInflatedListener = new StepSixEventListener(activity);
            Intrinsics.checkNotNullExpressionValue(stepSixPage, "newInstance()\n          \u2026il.newUserGuide(ctx, 6) }");
            GuideDialogConfig accountInfoStyle = new GuideDialogConfig();
            accountInfoStyle.layoutParams = new GuideLayoutParams(R.layout.layout_guide_tip5, 80, 0);
            accountInfoStyle.highlightListener = AccountInfoHighlightListener.INSTANCE;
            FenroNiaUtils.showGuide(stepSixPage, accountInfo, null, DisplayUtils.dp2px(15.0F),
                    DisplayUtils.dp2px(10.0F), DisplayUtils.dp2px(10.0F), 0, -DisplayUtils.dp2px(10.0F),
                    accountInfoStyle, 0, null, 802);
            GuideDialogConfig downloadStyle = new GuideDialogConfig();
            downloadStyle.layoutParams = new GuideLayoutParams(R.layout.layout_guide_tip6, 48, 0);
            downloadStyle.highlightListener = BottomBarHighlightListener.INSTANCE;
            FenroNiaUtils.showGuide(stepSixPage, layoutDownload, null, DisplayUtils.dp2px(15.0F),
                    -DisplayUtils.dp2px(10.0F), -DisplayUtils.dp2px(10.0F), 0, -DisplayUtils.dp2px(8.0F),
                    downloadStyle, 0, null, 802);
            builder.addPage(stepSixPage);

            // Step seven has no target view and no showGuide call. It sets its tip layout directly
            // and gets an empty clickViewIds array, so no view ids are listed for it.
            GuideStepPage stepSevenPage = new GuideStepPage();
            stepSevenPage.onLayoutInflatedListener = new StepSevenEventListener(activity);
            stepSevenPage.layoutResId = R.layout.layout_guide_tip7;
            stepSevenPage.clickViewIds = new int[0];
            builder.addPage(stepSevenPage);

            // Nothing appears until this call, after every page has been added. On the skip path
            // no builder is created at all.
            builder.build().show();
        }
    }
}
