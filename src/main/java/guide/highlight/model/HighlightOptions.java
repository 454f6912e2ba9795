package guide.highlight.model;

import android.view.View;

/**
 * Extras of one highlight: a tip placed next to it and what a tap on it does.
 */
public class HighlightOptions {

    public RelativeGuide relativeGuide;

    public View.OnClickListener onClickListener;
}
