package pay.shell;

import android.app.Activity;
import android.app.Dialog;

/**
 * The payment shown in an activity: the activity, the prompt it has open and whether the payment
 * still waits for its result.
 */
public class PayHost {
    public final Activity activity;
    public Dialog dialog;
    public final PayState state = new PayState();

    public PayHost(Activity a) {
        activity = a;
    }

    /**
     * Whether a payment is under way.
     */
    public static class PayState {
        public boolean pending;
    }
}
