package app.ui.push;

import OooOOo.Unit;
import OooOOo.OooOoo0.Oooo0O0.Function1;
import OooOOo.OooOoo0.Oooo0OO.Intrinsics;
import OooOOo.OooOoo0.Oooo0OO.Lambda;

import android.view.View;

/**
 * Shared no-op view callback. It only rejects a null view and returns Unit.
 */
public final class IgnoreViewClick extends Lambda implements Function1<View, Unit> {

    public static final IgnoreViewClick INSTANCE;

    static {
        INSTANCE = new IgnoreViewClick();
    }

    public IgnoreViewClick() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return Unit.INSTANCE;
    }
}
