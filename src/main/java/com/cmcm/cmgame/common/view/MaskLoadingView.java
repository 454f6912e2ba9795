package com.cmcm.cmgame.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import gameviews.MaskLoadingStarter;

/**
 * A dark mask over a game icon while its first packet loads; the uncovered part grows from the
 * bottom with the progress (0..100). 101 means finished: nothing is drawn.
 */
public class MaskLoadingView extends View {
    /** Progress shown now (animated). */
    public int currentProgress;
    /** Progress the animation starts from. */
    public int progress;
    /** Progress last reported. */
    public int targetProgress;
    /** Smallest progress shown, so the user sees that loading started. */
    public int minProgress = 10;

    public ValueAnimator progressAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskLoadingView(Context context) {
        this(context, null);
    }

    public MaskLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x99, 0, 0, 0));
        setVisibility(GONE);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows the mask and animates it to the given progress. */
    public void setProgress(int value) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progress = currentProgress;
        targetProgress = value;
        setVisible(true);
        post(new MaskLoadingStarter(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentProgress > 100) {
            return;
        }
        float covered = getHeight() * (100 - Math.max(currentProgress, 0)) / 100f;
        canvas.drawRect(0, 0, getWidth(), covered, paint);
    }
}
