/*
 * Scales one captured view evenly as a ValueAnimator updates, copying each animated value into
 * both scaleX and scaleY.
 */
package app.task.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.view.View;

public final /* synthetic */ class ScaleUpdateListener2 implements
        ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ View view;

    public /* synthetic */ ScaleUpdateListener2(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view2 = this.view;
        Intrinsics.checkNotNullParameter(view2, "$view");
        // Parsing the string form accepts any numeric animated value, e.g. 0.8 becomes 0.8f; a
        // non-numeric value throws NumberFormatException.
        float parseFloat = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        view2.setScaleX(parseFloat);
        view2.setScaleY(parseFloat);
    }
}
