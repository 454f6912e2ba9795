package app.base.core.widget.guide.highlight;

import android.graphics.RectF;
import android.view.View;

import guide.highlight.model.Highlight;
import guide.highlight.model.HighlightView;

/**
 * A highlight around a view: the view's bounds, widened by a padding, in the given shape. The
 * area is worked out once, the first time it is asked for.
 */
public class HighlightShape extends HighlightView implements GuidePage {

    private final View targetView;

    private final Highlight.HighlightShape shape;

    private final int round;

    private final int padding;

    /** The area once worked out. */
    public RectF cachedRect;

    public HighlightShape(View targetView, Highlight.HighlightShape shape, int round, int padding) {
        this.targetView = targetView;
        this.shape = shape == null ? Highlight.HighlightShape.RECTANGLE : shape;
        this.round = round;
        this.padding = padding;
    }

    public View getTargetView() {
        return targetView;
    }

    @Override
    public Highlight.HighlightShape getShape() {
        return shape;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public RectF getRectF(View parent) {
        if (targetView == null) {
            return new RectF();
        }
        if (cachedRect == null) {
            cachedRect = buildRectF(parent);
        }
        return cachedRect;
    }

    /** The target's bounds in the parent's coordinates, widened by the padding. */
    public RectF buildRectF(View parent) {
        int[] target = new int[2];
        targetView.getLocationInWindow(target);
        int[] origin = new int[2];
        if (parent != null) {
            parent.getLocationInWindow(origin);
        }
        float left = target[0] - origin[0] - padding;
        float top = target[1] - origin[1] - padding;
        return new RectF(left, top, left + targetView.getWidth() + 2 * padding,
                top + targetView.getHeight() + 2 * padding);
    }
}
