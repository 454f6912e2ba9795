package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

/**
 * Shared stateless instance; a click on the bottom download bar highlight is only logged.
 */
public final class BottomBarHighlightListener implements View.OnClickListener {

   public static final BottomBarHighlightListener INSTANCE = new BottomBarHighlightListener();

   @Override
   public final void onClick(View view) {
      Logger2.logInfo("BottomBar HighLight Click");
   }
}
