/*
 * On click, cancels the host's dialog, clears its pending flag, logs the denial, stores the cancel
 * result, then finishes the activity.
 */
package pay.shell;

import android.content.DialogInterface;
import app.sync.util.CommonUtils;

public class SslDenyListener implements DialogInterface.OnClickListener {
    public final PayHost host;

    public SslDenyListener(PayHost h) {
        host = h;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        host.dialog.cancel();
        host.state.pending = false;
        CommonUtils.logInfo("net", "SSLDenied", "1");
        // Set before finish, so the cancel result is stored before the activity closes.
        PayResultUtil.resultMessage = PayResultUtil.getCancelMessage();
        host.activity.finish();
    }
}
