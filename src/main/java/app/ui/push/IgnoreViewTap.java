/*
 * A stateless singleton Function1 on a View whose only work is a non-null check before returning
 * Unit.
 */
package app.ui.push;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class IgnoreViewTap extends Lambda<Unit> implements Function1<View, Unit> {

    public static final IgnoreViewTap INSTANCE;

    static {
        INSTANCE = new IgnoreViewTap();
    }

    public IgnoreViewTap() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return Unit.INSTANCE;
    }
}
