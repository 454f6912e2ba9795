package guide.highlight.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide built from highlights.
 */
public class GuidePage {

    public final List<HighlightView> highLights = new ArrayList<>();
}
