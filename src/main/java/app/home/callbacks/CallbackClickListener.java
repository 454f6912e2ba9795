/*
 * Forwards a view click to the stored callback's onConfirm and does nothing when no callback was
 * given.
 */
package app.home.callbacks;

import app.popup.core.Callback;
import app.popup.core.SimpleCallback;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    /**
     * May be null, in which case clicks are ignored.
     */
    public final Callback callback;

        @Override
        public final void onClick(View view) {
            SimpleCallback listener = this.callback;
            if (listener != null) {
                listener.onConfirm();
            }
        }

    public CallbackClickListener(Callback callback) {
        this.callback = callback;
    }
}
