package app.newuser.guide.core;

import android.app.Activity;

import guide.builder.GuideBuilder;

/**
 * Builds the new-user guide of a screen; a guide builder for an activity.
 */
public class GuideStepBuilder extends GuideBuilder {

    public GuideStepBuilder(Activity activity) {
        super(activity);
    }
}
