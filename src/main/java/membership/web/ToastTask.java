/*
 * Runnable that shows a short toast of the given string resource using the client's activity.
 */
package membership.web;

import android.app.Activity;
import android.widget.Toast;

public class ToastTask implements Runnable {
    public final MembershipWebClient client;
    public final int messageResId;

    public ToastTask(MembershipWebClient client, int messageResId) {
        this.client = client;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        Activity activity = this.client.activity;
        // No toast is shown once the activity is missing, destroyed or finishing.
        if (activity != null && !activity.isDestroyed() && !this.client.activity.isFinishing()) {
            Toast.makeText(this.client.activity, messageResId, Toast.LENGTH_SHORT).show();
        }
    }
}
