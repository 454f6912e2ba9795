package game.ui.widget.anim;

/** Animations of the game page's pop-up menu. */
public class AnimationHelper {

    /** Holds what an animation of the pop-up menu runs on. */
    public interface AnimationCallback {
    }
}
