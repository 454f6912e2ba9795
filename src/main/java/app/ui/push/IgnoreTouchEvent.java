/*
 * A singleton Kotlin function taking a View and a MotionEvent. It only rejects null arguments and
 * returns Unit, so the touch is accepted as a callback and otherwise left unhandled.
 */
package app.ui.push;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.MotionEvent;
import android.view.View;

public final class IgnoreTouchEvent extends Lambda<Unit> implements Function2<View, MotionEvent, Unit> {

    public static final IgnoreTouchEvent INSTANCE;

    static {
        INSTANCE = new IgnoreTouchEvent();
    }

    public IgnoreTouchEvent() {
        // The arity of 2 matches Function2.
        super(2);
    }

    @Override
    public Unit invoke(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return Unit.INSTANCE;
    }
}
