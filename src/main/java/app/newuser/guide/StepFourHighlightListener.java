package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

/**
 * Shared stateless instance; a click on the step four area highlight is only logged.
 */
public final class StepFourHighlightListener implements View.OnClickListener {

   public static final StepFourHighlightListener INSTANCE = new StepFourHighlightListener();

   @Override
   public final void onClick(View view) {
      Logger2.logInfo("StepFour HighLight Click");
   }
}
