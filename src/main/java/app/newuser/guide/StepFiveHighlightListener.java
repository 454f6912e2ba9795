package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

/**
 * Shared stateless instance; a click on the step five area highlight is only logged.
 */
public final class StepFiveHighlightListener implements View.OnClickListener {

   public static final StepFiveHighlightListener INSTANCE = new StepFiveHighlightListener();

   @Override
   public final void onClick(View view) {
      Logger2.logInfo("StepFive HighLight Click");
   }
}
