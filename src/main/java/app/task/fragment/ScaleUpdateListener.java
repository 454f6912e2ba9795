/*
 * Scales one captured view evenly while a ValueAnimator runs: each update sets both scaleX and
 * scaleY to the current animated value.
 */
package app.task.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.view.View;

public final /* synthetic */ class ScaleUpdateListener implements
        ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ View view;

    public /* synthetic */ ScaleUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view2 = this.view;
        int i = TaskFragmentV3.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(view2, "$view");
        // The value goes through toString and Float.parseFloat, so Float or Integer animators both
        // work, e.g. Integer 1 becomes 1.0f; a non-numeric value throws NumberFormatException.
        float parseFloat = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        view2.setScaleX(parseFloat);
        view2.setScaleY(parseFloat);
    }
}
