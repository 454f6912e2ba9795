/*
 * Reports completion of new-user guide step two to analytics. Unlike the later steps it holds a
 * Fragment and takes the context from it at the moment the step completes.
 */
package app.newuser.guide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import app.ui.activitystack.Logger2;
import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.task.serial.AppContext;
import kotlin.Pair;

public final class StepTwoEventListener implements GuideDialogFragment.OnStepCompleteListener {

   public final Fragment fragment;

   public StepTwoEventListener(Fragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onStepComplete() {
      Fragment ctx = this.fragment;
      // getContext() is null when the fragment is not attached at that moment, and that null is
      // then passed to the analytics call.
      Context context = ctx.getContext();
      Logger2.logWithTag("UMEvent", "new_user_guide_step" + 2);
      String step = String.valueOf(2);
      MobclickAgent.onEvent(context, "new_user_guide_step", AppContext.mapOf(new Pair<String, String>("step", step)));
   }
}
