/*
 * Click handler shared via INSTANCE that logs the game-list highlight tap and does nothing else.
 */
package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

public final class GameListClickTracker implements View.OnClickListener {

   public static final GameListClickTracker INSTANCE = new GameListClickTracker();

   @Override
   public final void onClick(View view) {
      Logger2.logInfo("GameList HighLight Click");
   }
}
