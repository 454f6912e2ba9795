/*
 * Singleton click callback that takes one View, rejects a null one, shows the already-claimed
 * toast through CommonUtils and returns Unit; it holds no state, so INSTANCE can be shared.
 */
package app.home.callbacks;

import app.sync.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

/**
 * 点击后提示已领取
 *
 */
public final class AlreadyClaimedAction extends Lambda<Unit> implements Function1<View, Unit> {
   public static final AlreadyClaimedAction INSTANCE = new AlreadyClaimedAction();

    public AlreadyClaimedAction() {
        // Arity 1 for the Kotlin Lambda base, matching the single View argument.
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        CommonUtils.showToast("已领取");
        return Unit.INSTANCE;
    }
}
