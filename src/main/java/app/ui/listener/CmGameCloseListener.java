/*
 * Close button handler for the game screen. It clears the activity's loading flag, restarts the
 * given animation on the image, swaps the image to the pop background, hides the left pop layout
 * and then goes back.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.Animation;

import com.android.youzhuan.activity.CmGameActivity;
import com.zw.youpai.R;

public class CmGameCloseListener implements View.OnClickListener {
    public final CmGameActivity activity;

    public final Animation animation;

    public CmGameCloseListener(CmGameActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        activity.isLoading = false;
        activity.imageView.startAnimation(animation);
        activity.imageView.setBackgroundResource(R.mipmap.cmgame_pop_hb);
        activity.popLeftLayout.setVisibility(View.GONE);
        // Back handling runs last so the view changes are made before the activity may close.
        this.activity.onBackPressed();
    }
}
