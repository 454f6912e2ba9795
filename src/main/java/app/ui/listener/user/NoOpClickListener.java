/*
 * A shared, stateless click listener that does nothing; UserInfoViewBinder sets it on the picker
 * layout root.
 */
package app.ui.listener.user;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(View view) {
    }
}
