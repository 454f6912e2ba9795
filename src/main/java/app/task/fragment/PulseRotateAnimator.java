/*
 * Acts as the second stage of the repeating icon pulse. When the enlarge animation ends, it
 * wiggles the view's rotation through 0, -10, 10, -10, 10, 0 degrees and then hands off to the
 * shrink stage.
 */
package app.task.fragment;

import app.animation.SimpleAnimatorListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class PulseRotateAnimator
        extends SimpleAnimatorListener {

    final TaskFragmentV3 fragment;
    final View view;

    public PulseRotateAnimator(View view, TaskFragmentV3 fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // resetView clears the tag before it cancels, and cancel still fires this callback, so a
        // null tag means the loop was stopped.
        if (view.getTag() == null) {
            return;
        }
        final ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(
                view,
                "rotation",
                new float[]{
                        0.0f,
                        -10.0f,
                        10.0f,
                        -10.0f,
                        10.0f,
                        0.0f}
        );
        // Keeping the running stage in the tag lets resetView find and cancel it.
        view.setTag(rotateAnimator);
        rotateAnimator.setDuration(900);
        rotateAnimator.addListener(new ScaleAnimator(view, fragment));
        rotateAnimator.start();
    }
}
