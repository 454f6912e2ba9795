/*
 * Stateless click listener, reused through its single static instance, whose click only writes the
 * account-info highlight log line.
 */
package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

public final class AccountInfoClickListener implements View.OnClickListener {

   public static final AccountInfoClickListener INSTANCE = new AccountInfoClickListener();

   @Override
   public final void onClick(View view) {
      Logger2.logInfo("AccountInfo HighLight Click");
   }
}
