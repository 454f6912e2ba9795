/*
 * Listens to a popup animation and, only when it ends, swaps the activity's image to cmgame_pop_x
 * and shows popLeftLayout. The activity is reached through the holder's activity field.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.Animation;

import com.zw.youpai.R;

public class PopupAnimationListener implements Animation.AnimationListener {

    public final AnimationPairHolder popup;

    public PopupAnimationListener(AnimationPairHolder popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Done at the end, not the start, so the new image and layout appear only once the motion
        // has finished.
        popup.activity.imageView.setBackgroundResource(R.mipmap.cmgame_pop_x);

        popup.activity.popLeftLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
