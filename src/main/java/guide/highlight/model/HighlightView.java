package guide.highlight.model;

import guide.highlight.listener.HighlightListeners;

/**
 * A highlight with its options and the listener told after it is drawn.
 */
public abstract class HighlightView implements Highlight {

    public HighlightOptions options;

    public HighlightListeners.OnDrawnListener onDrawnListener;
}
