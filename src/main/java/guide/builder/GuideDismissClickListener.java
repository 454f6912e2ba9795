/*
 * Click handler for a guide layout. It dismisses the layout only when the page's
 * everywhereCancelable flag is set; otherwise the click does nothing.
 */
package guide.builder;

import android.view.View;

import com.android.youzhuan.widgets.guide.core.GuideLayout;

public final class GuideDismissClickListener implements View.OnClickListener {

   public final GuideLayout guideLayout;

   public GuideDismissClickListener(GuideLayout guideLayout) {
      this.guideLayout = guideLayout;
   }

   @Override
   public final void onClick(View view) {
      GuideLayout guideLayout = this.guideLayout;
      if (guideLayout.page.everywhereCancelable) {
         guideLayout.dismiss();
      }
   }
}
