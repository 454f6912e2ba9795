/*
 * Reacts only to the end of an animation. It swaps the red-packet image background through the
 * holder's activity and hides popLeftLayout, while start and repeat do nothing.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.Animation;

import com.zw.youpai.R;

/**
 * 红包动画监听器
 */
public class RedPacketAnimationListener implements Animation.AnimationListener {
    public final AnimationPairHolder host;

    public RedPacketAnimationListener(AnimationPairHolder holder) {
        this.host = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.activity.imageView.setBackgroundResource(R.mipmap.cmgame_pop_hb);
        host.activity.popLeftLayout.setVisibility(View.GONE);
    }
}
