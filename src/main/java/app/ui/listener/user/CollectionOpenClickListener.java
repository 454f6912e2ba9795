/*
 * Opens the collection screen from the account security activity, starting it through the
 * activity's context.
 */
package app.ui.listener.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.MineCollectionActivity;
import com.android.youzhuan.v2.activity.user.AccountSecurityActivity;

public final class CollectionOpenClickListener implements View.OnClickListener {

    public final AccountSecurityActivity activity;

    public CollectionOpenClickListener(final AccountSecurityActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity.getContext();
        context.startActivity(new Intent(context, MineCollectionActivity.class));
    }

}
