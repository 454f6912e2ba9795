/*
 * Makes a view draggable within the bounds of `target`. On down it records the touch point. On
 * each move past the slop it shifts the view by the finger's offset, clamps it inside `target` and
 * lays it out there. On up it pins the last position as left/top margins. The
 * left/top/right/bottom fields carry the clamped rectangle from the move steps to the up step.
 * `dragged` decides both whether the margins are written and what `onTouch` returns.
 */
package app.game.misc;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.game.core.listener.LogListener;
import app.ui.activitystack.Logger2;
import app.util.StringUtils;

/**
 * 控件拖拽
 */
public class DragTouchListener implements View.OnTouchListener {

    /**
     * Minimum offset in pixels, on either axis, before a move counts as a drag; smaller jitter
     * leaves the view where it is.
     */
    public int touchSlop;
    public float downX = 0;
    public float downY = 0;
    /**
     * View whose left/top/right/bottom edges limit where v may be placed, so it must share v's
     * parent coordinates.
     */
    public View target;

    /**
     * Last clamped rectangle passed to v.layout; it is read again on ACTION_UP to set the margins.
     */
    public int left;
    public int right;
    public int top;
    public int bottom;

    /**
     * Reset on every down and set by the first move past the slop, so a plain tap leaves it false
     * and the touch is not consumed.
     */
    public boolean dragged;
    public LogListener logListener;

    public DragTouchListener(View target, int touchSlop) {
        this.target = target;
        this.touchSlop = touchSlop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                downX = event.getX();
                downY = event.getY();
                dragged = false;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // getX/getY are relative to v, and v follows the finger, so dx is the step since
                // the last layout. Example: v at left 100, finger down at screen 110 (x 10). The
                // finger moves to 140, so x is 40, dx is 30 and left becomes 130. The finger then
                // moves to 150, so x is 20, dx is 10 and left becomes 140.
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) >= touchSlop || Math.abs(dy) >= touchSlop) {

                    left = (int) (v.getLeft() + dx);
                    right = left + v.getWidth();
                    top = (int) (v.getTop() + dy);
                    bottom = top + v.getHeight();

                    // 限制拖拽范围在 target 的边界之内
                    int minX = target.getLeft();
                    int maxX = target.getRight();
                    int minY = target.getTop();
                    int maxY = target.getBottom();
                    // The right-edge check runs after the left one, so a v wider than target ends
                    // up aligned to target's right edge. Example: minX 0, maxX 500, width 100,
                    // left -20 gives left 0, right 100.
                    if (left < minX) {
                        left = minX;
                        right = minX + v.getWidth();
                    }
                    if (right > maxX) {
                        right = maxX;
                        left = maxX - v.getWidth();
                    }
                    if (top < minY) {
                        top = minY;
                        bottom = minY + v.getHeight();
                    }
                    if (bottom > maxY) {
                        bottom = maxY;
                        top = maxY - v.getHeight();
                    }
                    // This moves v at once, but a later layout pass of the parent would put it
                    // back, which is why the position is turned into margins on up.
                    v.layout(left, top, right, bottom);
                    dragged = true;
                }
            }
            break;

            case MotionEvent.ACTION_UP: {

                // 拖拽结束后以左上角的 margin 固定控件位置
                if (dragged) {
                    // Requires v's parent to use FrameLayout.LayoutParams. START gravity plus
                    // zeroed right/bottom margins make left/top margins alone decide the spot.
                    FrameLayout.LayoutParams layoutParams
                            = (FrameLayout.LayoutParams) v.getLayoutParams();
                    layoutParams.leftMargin = left;
                    layoutParams.topMargin = top;
                    layoutParams.gravity = Gravity.START;
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    v.setLayoutParams(layoutParams);
                }
            }
            break;
        }
        // Only when a logListener is set, each event's action code and coordinates are written
        // through Logger2.
        if (logListener != null) {
            String msg = StringUtils.newBuilder("控件拖拽：")
                    .append(event.getAction())
                    .append(":")
                    .append(event.getX())
                    .append(",")
                    .append(event.getY())
                    .toString();
            Logger2.logDebug("cmgamesdk_Main2Activity", msg);
        }
        // True only once a drag has happened, so taps and small jitters still reach click
        // handling.
        return dragged;
    }
}
