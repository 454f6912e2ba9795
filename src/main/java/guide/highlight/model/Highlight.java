package guide.highlight.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A part of the screen a guide page leaves uncovered, drawn in one of a few shapes.
 */
public interface Highlight {

    enum HighlightShape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    /** Where the highlight is, relative to the view the guide is drawn in. */
    RectF getRectF(View parent);

    HighlightShape getShape();

    /** Corner radius in pixels, for ROUND_RECTANGLE. */
    int getRound();
}
