/*
 * Touch listener for the floating push tip. It records where the gesture starts and lets the view
 * follow upward drags. A release with no swipe counts as a tap: it records a click and opens the
 * message's target route. Every up or cancel dismisses the "JPUSH" window and clears the swipe
 * flag. The FloatRef and BooleanRef holders are mutable cells created by TipViewBinder, so state
 * persists across the events of one gesture.
 */
package app.ui.push;

import app.data.model2.CustomMessageBody;
import app.cyratra.utils.UmengUtil;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;

import app.sync.util.CommonUtils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class SwipeDismissTouchListener implements View.OnTouchListener {
    public final FloatRef downX;
    public final FloatRef downY;
    /**
     * Set once a drag passes touchSlop, and cleared again on up or cancel.
     */
    public final BooleanRef isSwiping;
    public final CustomMessageBody body;
    public final Context context;
    /**
     * Scaled touch slop in pixels; vertical movement beyond it marks the gesture as a swipe.
     */
    public final int touchSlop;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final FloatRef downX = this.downX;
        final FloatRef downY = this.downY;
        final BooleanRef mIsSwiping = this.isSwiping;
        final CustomMessageBody body = this.body;
        final Context ctx = this.context;
        final int touchSlop = this.touchSlop;
        Intrinsics.checkNotNullParameter(downX, "$downX");
        Intrinsics.checkNotNullParameter(downY, "$downY");
        Intrinsics.checkNotNullParameter(mIsSwiping, "$mIsSwiping");
        Intrinsics.checkNotNullParameter(body, "$body");
        Intrinsics.checkNotNullParameter(ctx, "$ctx");
        // Masked action codes follow MotionEvent: 0 is down, 1 is up, 2 is move, 3 is cancel.
        switch (event.getActionMasked()) {
            case 0:
                // The start point is stored so later moves are measured relative to it.
                downX.element = event.getX();
                downY.element = event.getY();
                break;
            case 1:
            // Cancel is handled like up, but only an up without a swipe counts as a
            // tap.
            case 3:
                // 未发生滑动时视为点击，打开推送目标
                if (!mIsSwiping.element && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    String target = body.getTarget();
                    // With a null or empty target there is nothing to open, but the tip is still
                    // dismissed below.
                    if (!(target == null || target.length() == 0)) {
                        String msgSendId = body.getMsg_send_id();
                        // Records the click using the message's send id and the constant 2 before
                        // routing.
                        UmengUtil.INSTANCE.pushClick(msgSendId, 2);
                        CommonUtils.parseRouteUrl(ctx, body.getTarget());
                    }
                }

                com.lzf.easyfloat.EasyFloat.dismiss("JPUSH",
                        false);
                // Resetting here lets the next gesture start as a possible tap.
                mIsSwiping.element = false;
                break;
            case 2:
                event.getX();
                // Example: a down at y=300 and a move to y=260 gives deltaY=-40, so the view is
                // shifted 40px up; a move to y=320 gives +20, and the view is not moved down.
                float deltaY = event.getY() - downY.element;
                // 只跟随向上的滑动
                if (deltaY <= 0.0F) {
                    v.setTranslationY(deltaY);
                }

                // Example with touchSlop 16: |deltaY| of 40 exceeds 16, so the gesture becomes a
                // swipe and the later up will not count as a tap.
                if (!mIsSwiping.element && Math.abs(deltaY) > (float) touchSlop) {
                    mIsSwiping.element = true;
                    return true;
                }

                if (mIsSwiping.element || !(Math.abs(deltaY) < (float) touchSlop)) {
                    return true;
                }
        }

        // Every path returns true, so each event is consumed and the view keeps receiving the rest
        // of the gesture.
        return true;
    }

    /**
     * The holders are passed in rather than created here, so their values belong to whoever builds
     * the listener.
     */
    public SwipeDismissTouchListener(FloatRef downX, FloatRef downY, BooleanRef isSwiping, CustomMessageBody body, Context context, int touchSlop) {
        this.downX = downX;
        this.downY = downY;
        this.isSwiping = isSwiping;
        this.body = body;
        this.context = context;
        this.touchSlop = touchSlop;
    }
}
