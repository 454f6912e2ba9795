package game.ui.widget.anim;

import android.view.View;

/** Animations of the game page's pop-up menu. */
public class AnimationHelper {

    /** Holds what an animation of the pop-up menu runs on; told each tap on the menu. */
    public interface AnimationCallback extends View.OnClickListener {
    }
}
