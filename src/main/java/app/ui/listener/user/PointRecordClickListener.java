/*
 * Opens the point record screen from the point exchange screen, building the intent from the
 * Kotlin class reference and starting it with the activity's context.
 */
package app.ui.listener.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.youzhuan.v2.activity.user.PointExchangeActivity;
import com.android.youzhuan.v2.activity.user.PointRecordActivity;

import app.sync.util.CommonUtils;
import kotlin.jvm.internal.Reflection;

public final class PointRecordClickListener implements View.OnClickListener {

    public final PointExchangeActivity activity;

    public PointRecordClickListener(PointExchangeActivity pointExchangeActivity) {
        this.activity = pointExchangeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity.getContext();
        Intent intent = CommonUtils.createIntent(Reflection.getOrCreateKotlinClass(PointRecordActivity.class));
        // The type extra is fixed at 0 for this entry point.
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }
}
