/*
 * Click listener that makes a view act as the back button of a transparent web-view activity by
 * calling the activity's onBackPressed.
 */
package cmgame.sdk.ads.nativead;

import android.view.View;

import com.cmcm.cmgame.activity.TransparentWebViewActivity;

public class BackClickListener implements View.OnClickListener {
    public final TransparentWebViewActivity activity;

    public BackClickListener(TransparentWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
