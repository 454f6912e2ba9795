package guide.highlight.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Listeners of guide highlights.
 */
public final class HighlightListeners {

    private HighlightListeners() {
    }

    /** Told after a highlight is drawn, to add decoration around it. */
    public interface OnDrawnListener {
        void onHighlightDrawn(Canvas canvas, RectF rect);
    }
}
