/*
 * Acts as the third stage of the pulse. After the 900 ms rotation ends, it animates a value from
 * 1.1 down to 1.0 over 250 ms, then passes control to the listener that restarts the cycle.
 */
package app.task.fragment;

import app.animation.SimpleAnimatorListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimator
        extends SimpleAnimatorListener {

    final TaskFragmentV3 fragment;
    final View view;

    public ScaleAnimator(View view, TaskFragmentV3 fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null tag means resetView stopped the loop, so nothing further starts.
        if (view.getTag() == null) {
            return;
        }
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.1f, 1.0f);
        view.setTag(scaleAnimator);
        scaleAnimator.setDuration(250);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener2(view));
        scaleAnimator.addListener(new ScaleAnimatorEndListener(view, fragment));
        scaleAnimator.start();
    }
}
