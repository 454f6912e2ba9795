/*
 * Back button handler for the point exchange activity: each click calls that activity's
 * onBackPressed, and the clicked view plays no part.
 */
package app.ui.listener.user;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.android.youzhuan.v2.activity.user.PointExchangeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PointExchangeBackClickListener implements View.OnClickListener {
    public final PointExchangeActivity activity;

    public PointExchangeBackClickListener(PointExchangeActivity pointExchangeActivity) {
        this.activity = pointExchangeActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity pointExchangeActivity = this.activity;
        // Throws if the activity field was built as null.
        Intrinsics.checkNotNullParameter(pointExchangeActivity, "this$0");
        pointExchangeActivity.onBackPressed();
    }
}
