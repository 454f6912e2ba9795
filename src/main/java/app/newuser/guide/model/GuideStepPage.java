package app.newuser.guide.model;

import app.base.core.widget.guide.highlight.GuideDialogFragment;

/**
 * One page of the new-user guide; a guide page with nothing added.
 */
public class GuideStepPage extends GuideDialogFragment {
}
