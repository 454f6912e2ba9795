/*
 * Reports completion of new-user guide step five. When the guide dialog signals the step is done,
 * it writes a tagged log line and sends the analytics event new_user_guide_step, using the held
 * Activity as context.
 */
package app.newuser.guide;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import app.ui.activitystack.Logger2;
import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.task.serial.AppContext;
import kotlin.Pair;

public final class StepFiveEventListener implements GuideDialogFragment.OnStepCompleteListener {
   
   public final Activity activity;

   public StepFiveEventListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStepComplete() {
      Activity ctx = this.activity;
      Logger2.logWithTag("UMEvent", "new_user_guide_step" + 5);
      // The step number is sent as a string because the event map holds String values, so the map
      // is {step: "5"}.
      String step = String.valueOf(5);
      MobclickAgent.onEvent(ctx, "new_user_guide_step", AppContext.mapOf(new Pair<String, String>("step", step)));
   }
}
