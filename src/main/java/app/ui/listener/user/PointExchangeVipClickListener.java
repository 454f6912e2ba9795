package app.ui.listener.user;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.PointExchangeActivity;
import com.android.youzhuan.v2.activity.user.VipActivity;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Click handler on the point exchange screen that opens the VIP screen.
 */
public final class PointExchangeVipClickListener implements View.OnClickListener {
    public final PointExchangeActivity activity;

    public PointExchangeVipClickListener(PointExchangeActivity pointExchangeActivity) {
        this.activity = pointExchangeActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity pointExchangeActivity = this.activity;
        Intrinsics.checkNotNullParameter(pointExchangeActivity, "this$0");
        Context context = pointExchangeActivity.getContext();
        // Unlike the achievement button on the VIP screen, a null context is not skipped here. It
        // goes to Intrinsics.checkNotNullParameter as "ctx" before startActivity.
        Intrinsics.checkNotNullParameter(context, "ctx");
        context.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(VipActivity.class)));
    }
}
