/*
 * Opens AvatarFrameActivity for a result when the avatar frame row of UserInfoActivity is tapped.
 * The intent comes from CommonUtils.newIntentFor with the Kotlin class of that activity.
 */
package app.ui.listener.user;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.user.AvatarFrameActivity;
import com.android.youzhuan.v2.activity.user.UserInfoActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.sync.util.CommonUtils;

public final class AvatarFrameClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public AvatarFrameClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        UserInfoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context ctx = this$0;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The request code 78 is what the activity's result handling must match to pick up the
        // chosen frame.
        this$0.startActivityForResult(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(AvatarFrameActivity.class)), 78);

    }
}
