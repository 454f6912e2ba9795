/*
 * Shared stateless click listener whose onClick ignores the view and does nothing.
 */
package app.ui.listener.user;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(View view) {
    }
}
