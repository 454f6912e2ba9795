package app.base.core.widget.guide.highlight;

import android.graphics.RectF;
import android.view.View;

/**
 * A highlight of a guide page as the guide layout sees it: the area to leave uncovered.
 */
public interface GuidePage {

    RectF getRectF(View parent);
}
