/*
 * Step that runs from the task guide dialog. With a network, it marks the game list as opened and
 * opens GameListActivity at most once per guide stage. Without a network, it shows a toast
 * instead. The analytics event for step 1 is sent in both cases.
 */
package app.newuser.guide;

import app.task.serial.AppContext;
import app.net.ApiClient;
import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.ui.activitystack.Logger2;

import android.app.Activity;

import com.android.youzhuan.v2.activity.gamedetail.GameListActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import app.sync.util.CommonUtils;

public final class NewUserGuideStep implements GuideDialogFragment.Step {
    public final Activity activity;

    public NewUserGuideStep(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Activity ctx = this.activity;
        if (!ApiClient.isNetworkAvailable(ctx)) {
            CommonUtils.showToast("当前无网络，请联网网络后再试");
        } else {
            NewUserTaskGuide.gameListOpened = true;
            // guideScale is the shared stage. showTaskGuide raises it from the default 0 to 1.5,
            // so here 1.5 becomes 2.0 and the list opens. A later run sees 2.0 and opens nothing.
            if (NewUserTaskGuide.guideScale < 2.0f) {
                NewUserTaskGuide.guideScale = 2.0f;
                ctx.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(GameListActivity.class)));
            }
        }
        // The string concatenation produces the log text new_user_guide_step1.
        Logger2.logWithTag("UMEvent", "new_user_guide_step" + 1);
        MobclickAgent.onEvent(ctx, "new_user_guide_step", AppContext.toMap(new Pair<>("step", String.valueOf(1))));
    }
}
