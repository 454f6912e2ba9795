package app.ui.activitystack;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to an input field: gives it the focus and opens the soft keyboard on it.
 */
public final class FocusRequestRunnable implements Runnable {

    public final View view;

    public FocusRequestRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
