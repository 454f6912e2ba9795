package app.ui.listener;

import game.ui.widget.anim.AnimationHelper;

import android.view.View;
import android.view.animation.Animation;

import com.android.youzhuan.activity.CmGameActivity;

/**
 * Carries the activity and an entering/leaving animation pair to an AnimationHelper callback.
 */
public class AnimationPairHolder implements AnimationHelper.AnimationCallback {
  public final CmGameActivity activity;
  public final Animation inAnimation, outAnimation;

  public AnimationPairHolder(CmGameActivity activity, Animation inAnim, Animation outAnim) {
    this.activity = activity;
    this.inAnimation = inAnim;
    this.outAnimation = outAnim;
  }

  /** A tap on the popup claims the play cycles finished since the last claim. */
  @Override
  public void onClick(View view) {
    if (activity.cycleTag > 0) {
      activity.submitAward();
    }
  }
}
