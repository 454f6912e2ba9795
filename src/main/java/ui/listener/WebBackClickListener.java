/*
 * A back handler for CTCCPrivacyProtocolActivity. It steps back in OooO0Oo's history when OooO0Oo
 * exists and can go back. Otherwise it closes the activity, so a null OooO0Oo also closes the
 * page.
 */
package ui.listener;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

public class WebBackClickListener implements View.OnClickListener {
    public final CTCCPrivacyProtocolActivity activity;

    public WebBackClickListener(CTCCPrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.OooO0Oo != null && activity.OooO0Oo.canGoBack()) {
            activity.OooO0Oo.goBack();
        } else {
            activity.finish();
        }
    }
}
