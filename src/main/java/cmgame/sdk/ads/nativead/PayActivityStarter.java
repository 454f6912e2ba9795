/*
 * Runnable that opens H5PayDetailActivity with the given pay URL and title as extras. It marks
 * payStarted on the activity first.
 */
package cmgame.sdk.ads.nativead;

import android.content.Intent;
import android.util.Log;

import app.stats.GameUtils;

import com.cmcm.cmgame.activity.BaseH5GameActivity;
import com.cmcm.cmgame.activity.H5PayDetailActivity;

public class PayActivityStarter implements Runnable {
    public final BaseH5GameActivity activity;
    public final String payUrl;
    public final String payTitle;

    public PayActivityStarter(BaseH5GameActivity activity, String payUrl, String payTitle) {
        this.activity = activity;
        this.payUrl = payUrl;
        this.payTitle = payTitle;
    }

    @Override
    public void run() {
        // A fast repeat returns before payStarted is set and before any screen starts.
        if (GameUtils.isFastClick()) {
            Log.i(this.activity.tag, "startPayActivity isFastClick");
            return;
        }
        this.activity.payStarted = true;
        Intent intent = new Intent(this.activity, H5PayDetailActivity.class);
        intent.putExtra("ext_pay_url", this.payUrl);
        intent.putExtra("ext_pay_title", this.payTitle);
        // The result comes back to the activity's onActivityResult under request code 1000.
        this.activity.startActivityForResult(intent, 1000);
    }
}
