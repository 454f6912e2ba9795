/*
 * A highlight whose area is the target's rect grown by four margins, with an optional fixed height
 * counted from the expanded top. The rect is built once and cached, and the applied flag ensures
 * the margins are added only once.
 */
package guide.highlight;

import android.graphics.RectF;
import android.view.View;

import guide.highlight.model.Highlight;
import app.base.core.widget.guide.highlight.HighlightShape;

/**
 * 带着margin值的高亮
 */
public final class MarginHighlight extends HighlightShape {

   /**
    * Set once the margins are added, so later calls return the cached rect without growing it
    * again.
    */
   public boolean applied;

   public final int marginLeft;

   public final int marginRight;

   public final int marginTop;

   public final int marginBottom;

   public final int fixedHeight;

   public MarginHighlight(View target, Highlight.HighlightShape shape, int radius, int marginLeft, int marginRight, int marginTop, int marginBottom, int height) {
      super(target, shape, radius, 0);
      this.marginLeft = marginLeft;
      this.marginRight = marginRight;
      this.marginTop = marginTop;
      this.marginBottom = marginBottom;
      this.fixedHeight = height;
   }

   @Override
   public RectF getRectF(View target) {
      RectF rect;
      // Without a target view, a new empty rect is returned. It gets the margins only if this is
      // the first call, because applied then stays true.
      if (getTargetView() == null) {
         rect = new RectF();
      } else {
         // 缓存目标区域，只计算一次
         if (cachedRect == null) {
            cachedRect = buildRectF(target);
         }
         rect = cachedRect;
      }

      if (!applied) {
         applied = true;

         rect.left -= marginLeft;
         rect.top -= marginTop;
         rect.right += marginRight;
         // The fixed height counts from the top after marginTop has been subtracted. For example,
         // top 100, marginTop 10, fixedHeight 50 and marginBottom 5 give top 90 and bottom 90+50+5
         // = 145. With fixedHeight 0 the bottom is the original bottom plus marginBottom.
         float height = fixedHeight != 0 ? (rect.top + fixedHeight) : rect.bottom;
         rect.bottom = height + marginBottom;
      }
      return rect;
   }
}
