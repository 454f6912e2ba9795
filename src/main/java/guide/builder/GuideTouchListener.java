/*
 * Touch handler for a guide layout. Touches inside any highlighted area are passed through to the
 * views below; all other touches are consumed.
 */
package guide.builder;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.youzhuan.widgets.guide.core.GuideLayout;

import app.ui.activitystack.Logger2;
import app.base.core.widget.guide.highlight.GuidePage;

public final class GuideTouchListener implements View.OnTouchListener {

   public final GuideLayout guideLayout;

   public GuideTouchListener(GuideLayout guideLayout) {
      this.guideLayout = guideLayout;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      GuideLayout layout = this.guideLayout;

      Logger2.logInfo("onTouchListener");
      float x = event.getX();
      float y = event.getY();

      // Each highlight rect is computed against the layout's parent view, and the touch
      // coordinates are local to the view receiving the event.
      for (GuidePage page : layout.page.highlights) {
         // 点在高亮区域内时不拦截触摸事件
         if (page.getRectF((ViewGroup) layout.getParent()).contains(x, y)) {
            return false;
         }
      }
      // This runs for each event of a gesture, not just the release, so the down event alone
      // already dismisses and clicks.
      if (layout.page.everywhereCancelable) {
         layout.dismiss();
      }
      layout.performClick();

      return true;
   }
}
