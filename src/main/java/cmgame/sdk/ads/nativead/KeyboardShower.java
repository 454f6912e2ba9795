/*
 * Runnable that focuses a view and opens the soft keyboard for it. Only the target view is kept;
 * the activity argument is not stored.
 */
package cmgame.sdk.ads.nativead;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

public class KeyboardShower implements Runnable {
    public final View view;

    public KeyboardShower(PhoneLoginActivity activity, View targetView) {
        view = targetView;
    }
    
    @Override
    public void run() {
        Context ctx = view.getContext();
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If no input-method service is available, nothing happens, not even the focus request.
        if (inputManager != null) {
            view.requestFocus();
            // Flag value 0 requests the keyboard with no extra show flags.
            inputManager.showSoftInput(view,0);
        }
    }
}
