/*
 * Closes the pulse loop. When the shrink animation ends and the view's tag is still set, it asks
 * the fragment to run the whole cycle again.
 */
package app.task.fragment;

import app.animation.SimpleAnimatorListener;

import android.animation.Animator;
import android.view.View;

public final class ScaleAnimatorEndListener
        extends SimpleAnimatorListener {

    final TaskFragmentV3 fragment;
    final View view;

    public ScaleAnimatorEndListener(View view, TaskFragmentV3 fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.getTag() == null) {
            return;
        }
        fragment.startPulseAnimation(view); // 开始动画  重复执行
    }
}
