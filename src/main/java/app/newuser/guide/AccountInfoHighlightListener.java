/*
 * Click handler shared through INSTANCE that holds no state and only logs an info line when the
 * account-info highlight is tapped.
 */
package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

public final class AccountInfoHighlightListener implements View.OnClickListener {

   public static final AccountInfoHighlightListener INSTANCE = new AccountInfoHighlightListener();

   @Override
   public final void onClick(View view) {
      Logger2.logInfo("AccountInfo HighLight Click");
   }
}
