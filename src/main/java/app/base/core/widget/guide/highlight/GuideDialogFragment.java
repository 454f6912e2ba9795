package app.base.core.widget.guide.highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a newcomer guide: the areas left uncovered, an optional layout drawn over the dim
 * background, and what happens when the page goes.
 */
public class GuideDialogFragment {

    /** Runs when the page is done, e.g. to open the screen the guide points at. */
    public interface Step {
        void execute();
    }

    /** Told when the page has been laid out and shown. */
    public interface OnStepCompleteListener {
        void onStepComplete();
    }

    public final List<GuidePage> highlights = new ArrayList<>();

    /** A tap anywhere outside the highlights closes the page. */
    public boolean everywhereCancelable = true;

    /** The back key closes the page. */
    public boolean cancelable;

    /** Layout drawn over the dim background; 0 for none. */
    public int layoutResId;

    /** Views of that layout that close the page when tapped. */
    public int[] clickViewIds;

    /** Colour of the dim background. */
    public int backgroundColor = 0xB2000000;

    public Step step;

    public OnStepCompleteListener onLayoutInflatedListener;
}
