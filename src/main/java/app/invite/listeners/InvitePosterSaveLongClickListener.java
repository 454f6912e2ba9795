/*
 * Starts saving a poster on long press. It asks for storage write permission, then hands the
 * permission result, along with the poster's binding and position, to a consumer for that poster.
 */
package app.invite.listeners;

import app.ui.binding.ImageItemBinding;

import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.functions.Functions;

import android.view.View;

import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity;

public final class InvitePosterSaveLongClickListener implements View.OnLongClickListener {
    public final InvitePosterV2Activity activity;
    public final ImageItemBinding binding;
    public final int position;

    public InvitePosterSaveLongClickListener(InvitePosterV2Activity activity, ImageItemBinding binding, int position) {
        this.activity = activity;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        final InvitePosterV2Activity activity = this.activity;
        final ImageItemBinding binding = this.binding;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Requests storage permission, then handles the result for this poster.
        new RxPermissions(activity).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new SavePosterConsumer(activity, binding, position), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
