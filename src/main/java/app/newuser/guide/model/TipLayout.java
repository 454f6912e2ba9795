package app.newuser.guide.model;

/**
 * The tip drawn next to a highlight: its layout, the side it goes on (a Gravity value) and its
 * distance from the highlight in pixels.
 */
public class TipLayout {

    public final int layoutResId;

    public final int gravity;

    public final int offset;

    public TipLayout(int layoutResId, int gravity, int offset) {
        this.layoutResId = layoutResId;
        this.gravity = gravity;
        this.offset = offset;
    }
}
