/*
 * Opens the target carried by an earnings page when the link is clicked, passing it to the shared
 * openTarget helper with the wallet activity's context.
 */
package app.ui.listener.wallet;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;

import app.data.model.EarningsPage;
import app.sync.util.CommonUtils;

public final class LinkClickListener implements View.OnClickListener {

    public final MyWalletActivity activity;
    /**
     * The page is fixed when the listener is built, so a new target needs a new listener.
     */
    public final EarningsPage result;

    public LinkClickListener(MyWalletActivity myWalletActivity, EarningsPage earningsPage) {
        this.activity = myWalletActivity;
        this.result = earningsPage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity.getContext();
        String target = this.result.getTarget();
        CommonUtils.openTarget(context, target);
    }
}
