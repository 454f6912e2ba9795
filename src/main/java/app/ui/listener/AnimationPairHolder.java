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

  /**
   * A tap on the popup opens its panel when closed (outAnimation, then PopupAnimationListener) and
   * closes it when open (inAnimation, the one the exit button also runs, then
   * RedPacketAnimationListener); either way it claims the play cycles finished since the last claim.
   */
  @Override
  public void onClick(View view) {
    if (activity.isLoading) {
      activity.isLoading = false;
      inAnimation.setAnimationListener(new RedPacketAnimationListener(this));
      activity.imageView.startAnimation(inAnimation);
    } else {
      activity.isLoading = true;
      outAnimation.setAnimationListener(new PopupAnimationListener(this));
      activity.imageView.startAnimation(outAnimation);
    }
    if (activity.cycleTag > 0) {
      activity.submitAward();
    }
  }
}
