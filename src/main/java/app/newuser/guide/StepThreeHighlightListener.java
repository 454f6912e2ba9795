package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

/**
 * Shared stateless instance; a click on the game tab highlight is only logged.
 */
public final class StepThreeHighlightListener implements View.OnClickListener {

   public static final StepThreeHighlightListener INSTANCE = new StepThreeHighlightListener();

   @Override
   public final void onClick(View view) {
      Logger2.logInfo("GameTab HighLight Click");
   }
}
