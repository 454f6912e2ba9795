/*
 * Wraps a GuideController so it can be set as the ListenerFragment's listener object.
 */
package guide.builder;

import app.base.core.widget.guide.lifecycle.GuideComponent;

public class GuideControllerHolder extends GuideComponent {

   public final GuideController controller;

   public GuideControllerHolder(GuideController controller) {
      this.controller = controller;
   }
}
