/*
 * Drag callback for the floating menu. Only the menu's own child view can be captured, and its
 * position is clamped inside the parent. On release, the view is settled at the coordinates held
 * in the menu's shared position field. The release handler also installs a visibility listener
 * whose show and hide set that position to the left edge or the screen's right edge, keeping the
 * view's current vertical offset.
 */
package gameviews;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.cmcm.cmgame.common.view.FloatMenuView;

/**
 * 浮层菜单拖拽回调
 */
public class FloatMenuDragCallback extends ViewDragHelper.Callback {

    public final FloatMenuView menu;

    public FloatMenuDragCallback(FloatMenuView menu) {
        this.menu = menu;
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        return child == menu.menuView;
    }


    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        final int leftBound = menu.getPaddingLeft();
        // The horizontal range runs from the left padding to the parent width minus the menu width
        // and the end margin. For example, width 1080, menu 150 and margin 30 allow a left of 0 to
        // 900 with no padding.
        final int rightBound = menu.getWidth() - menu.menuView.getWidth() - FloatMenuView.getEndMargin(menu);
        return Math.min(Math.max(left, leftBound), rightBound);
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        final int topBound = menu.getPaddingTop();
        // The vertical range mirrors the horizontal one but uses the bottom padding instead of an
        // end margin.
        final int bottomBound = menu.getHeight() - menu.menuView.getHeight() - menu.getPaddingBottom();
        return Math.min(Math.max(top, topBound), bottomBound);
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        if (releasedChild == menu.menuView) {
            menu.setVisibilityListener(new FloatMenuView.VisibilityListener() {
                @Override
                public void show() {
                    menu.position.x = 0;
                    menu.position.y = (int) menu.menuView.getY();
                }

                @Override
                public void hide() {
                    menu.position.x = menu.getContext().getResources().getDisplayMetrics().widthPixels - menu.menuView.getWidth();
                    menu.position.y = (int) menu.menuView.getY();
                }
            });
            // The settle target is read right after the listener is set, so it uses whatever
            // position holds at that moment. invalidate requests a redraw so the settle animation
            // can advance.
            menu.dragHelper.settleCapturedViewAt(menu.position.x, menu.position.y);
            menu.invalidate();
        }
    }

}
