/*
 * Click handler for a tip page that calls remove on its GuideController if one was supplied.
 * ScrollGuideRunnable creates it with a null controller.
 */
package app.newuser.guide;

import guide.builder.GuideController;

import android.view.View;

public final class GuideTipListener implements View.OnClickListener {

    public final GuideController controller;

    public GuideTipListener(GuideController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View obj) {
        GuideController controller = this.controller;
        if (controller != null) {
            controller.remove();
        }
    }
}
