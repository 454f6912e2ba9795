/*
 * Handles the last guide step. Like the other steps it logs and sends new_user_guide_step with
 * {step: "7"}, but it also ends the guide: it clears the shared NewUserTaskGuide state and posts
 * NewUserGuideFinishEvent on the default EventBus.
 */
package app.newuser.guide;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import app.base.core.data.event.guide.NewUserGuideFinishEvent;
import app.ui.activitystack.Logger2;
import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.task.serial.AppContext;
import kotlin.Pair;

public final class StepSevenEventListener implements GuideDialogFragment.OnStepCompleteListener {
   
   public final Activity activity;

   public StepSevenEventListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStepComplete() {
      Activity ctx = this.activity;
      Logger2.logWithTag("UMEvent", "new_user_guide_step" + 7);
      String step = String.valueOf(7);
      MobclickAgent.onEvent(ctx, "new_user_guide_step", AppContext.mapOf(new Pair<String, String>("step", step)));
      Logger2.logInfo("finishNewUserGuide");
      // The flag is cleared before posting, so a second completion finds it false and posts
      // nothing. The finish event therefore fires at most once each time gameListOpened is set to
      // true.
      if (NewUserTaskGuide.gameListOpened) {
         NewUserTaskGuide.gameListOpened = false;
         NewUserTaskGuide.guideScale = 0.0F;
         //通知新手引导结束
         org.greenrobot.eventbus.EventBus.getDefault().post(new NewUserGuideFinishEvent());
      }
   }
}
