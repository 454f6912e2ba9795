package guide.highlight.model;

/**
 * A tip layout placed next to a highlight: on the given side (a Gravity value) at the given
 * distance in pixels.
 */
public class RelativeGuide {

    public final int layoutResId;

    public final int gravity;

    public final int padding;

    /** The highlight this tip belongs to. */
    public HighlightView highLight;

    public RelativeGuide(int layoutResId, int gravity, int padding) {
        this.layoutResId = layoutResId;
        this.gravity = gravity;
        this.padding = padding;
    }
}
