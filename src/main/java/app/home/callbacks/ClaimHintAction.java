/*
 * Singleton click callback that takes one View, rejects a null one, shows the "claim after
 * finishing the task" toast through CommonUtils and returns Unit; with no fields, INSTANCE can be
 * reused anywhere.
 */
package app.home.callbacks;

import app.sync.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

/**
 * 点击后提示完成任务后可领取
 *
 */
public final class ClaimHintAction extends Lambda<Unit> implements Function1<View, Unit> {
    public static final ClaimHintAction INSTANCE = new ClaimHintAction();

   public ClaimHintAction() {
        // Arity 1 for the Kotlin Lambda base, matching the single View argument.
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        CommonUtils.showToast("完成任务后可领取");
        return Unit.INSTANCE;
    }
}
