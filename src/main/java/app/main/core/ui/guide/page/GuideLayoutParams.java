package app.main.core.ui.guide.page;

/**
 * The tip layout shown beside a guide highlight: its layout, the side of the highlight it sits
 * on (a Gravity value such as Gravity.BOTTOM) and its distance from the highlight in pixels.
 */
public class GuideLayoutParams {
    public final int layoutId;
    public final int gravity;
    public final int offset;

    public GuideLayoutParams(int layoutId, int gravity, int offset) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.offset = offset;
    }
}
