package app.main.core.ui.guide.page;

import android.view.View;

/**
 * Options of one highlight of a guide page: the tip layout beside it (none when null), the
 * listener of taps on the highlight and the listener of taps on the tip layout.
 */
public class GuideDialogConfig {
    public GuideLayoutParams layoutParams;
    public View.OnClickListener highlightListener;
    public View.OnClickListener clickListener;
}
