/*
 * Opens the achievement activity from the VIP screen: on click it takes the VIP activity's
 * context, builds an intent for AchievementActivity through CommonUtils.newIntentFor and starts
 * it.
 */
package app.ui.listener.user;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.AchievementActivity;
import com.android.youzhuan.v2.activity.user.VipActivity;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VipAchievementClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public VipAchievementClickListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity vipActivity = this.activity;
        int i = VipActivity.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(vipActivity, "this$0");
        Context context = vipActivity.getContext();
        // When getContext returns null the click is dropped silently, so no activity starts and
        // nothing throws.
        if (context != null) {
            context.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(AchievementActivity.class)));
        }
    }
}
