/*
 * Runnable that starts the mask loading view's finishing animation. An 800 ms decelerating integer
 * animator runs from the current progress to the larger of the target and minimum progress. It
 * stores each value in currentProgress and redraws, then hides the view when the animation ends.
 */
package gameviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.cmcm.cmgame.common.view.MaskLoadingView;

/**
 * 遮罩加载视图的收尾动画，动画结束后隐藏视图
 */
public class MaskLoadingStarter implements Runnable {
    public final MaskLoadingView view;

    public MaskLoadingStarter(MaskLoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The end value never drops below minProgress. For example, progress 40, targetProgress 30
        // and minProgress 100 animate from 40 to 100.
        view.progressAnimator = ValueAnimator.ofInt(view.progress, Math.max(view.targetProgress, view.minProgress));
        view.progressAnimator.setDuration(800);
        view.progressAnimator.setInterpolator(new DecelerateInterpolator());
        view.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated value and invalidates, so drawing picks up the
                // new currentProgress.
                view.currentProgress = (Integer) animation.getAnimatedValue();
                view.invalidate();
            }
        });
        view.progressAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Hiding waits for the animator's end callback rather than happening when the
                // animation starts.
                view.setVisible(false);
            }

        });
        view.progressAnimator.start();
    }
}
