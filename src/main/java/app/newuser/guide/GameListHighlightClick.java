/*
 * Shared click listener with no state; its only effect is to log a fixed info message each time
 * the view it is attached to is tapped.
 */
package app.newuser.guide;

import android.view.View;

import app.ui.activitystack.Logger2;

public final class GameListHighlightClick implements View.OnClickListener {
    public static final GameListHighlightClick INSTANCE = new GameListHighlightClick();

    @Override
    public final void onClick(View v) {
        Logger2.logInfo("GameList HighLight Click");
    }
}
