package app.game.misc;

import android.graphics.Rect;
import android.view.View;

/**
 * Whether views are on screen, for lazy image loading and exposure reports.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Whether view is visible, attached to a window and laid out with a size. */
    public static boolean isViewShown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE && view.isShown()
                && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Whether at least part of view shows on screen. */
    public static boolean isVisible(View view) {
        if (!isViewShown(view)) {
            return false;
        }
        return view.getGlobalVisibleRect(new Rect());
    }

    /** Whether at least fraction (0..1) of view's area shows on screen. */
    public static boolean isVisible(View view, float fraction) {
        if (!isViewShown(view)) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long shown = (long) rect.width() * rect.height();
        long total = (long) view.getWidth() * view.getHeight();
        return shown >= total * fraction;
    }

    /** Same as isVisible(view, fraction). */
    public static boolean isVisibleEnough(View view, float fraction) {
        return isVisible(view, fraction);
    }

    /** Same as isVisible(view, fraction). */
    public static boolean isViewVisible(View view, float fraction) {
        return isVisible(view, fraction);
    }
}
