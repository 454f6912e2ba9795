/*
 * Stateless click listener reached through INSTANCE; a click only writes the game-list highlight
 * info log line.
 */
package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

public final class GameListClickListener implements View.OnClickListener {

   public static final GameListClickListener INSTANCE = new GameListClickListener();

   @Override
   public final void onClick(View view) {
      Logger2.logInfo("GameList HighLight Click");
   }
}
