/*
 * Back button handler for the point record activity: each click, whatever view it came from, is
 * passed on to the stored activity's onBackPressed.
 */
package app.ui.listener.user;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.android.youzhuan.v2.activity.user.PointRecordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PointRecordBackClickListener implements View.OnClickListener {
    public final PointRecordActivity activity;

    public PointRecordBackClickListener(PointRecordActivity pointRecordActivity) {
        this.activity = pointRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity pointRecordActivity = this.activity;
        PointRecordActivity.Companion companion = PointRecordActivity.companion;
        // Throws before going back if the activity field is null.
        Intrinsics.checkNotNullParameter(pointRecordActivity, "this$0");
        pointRecordActivity.onBackPressed();
    }
}
