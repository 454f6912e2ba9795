/*
 * Draws a progress ring: a faint full-circle track, then a round-capped arc from the top whose
 * sweep is currentProgress as a share of maxProgress. Both setters clamp their value and
 * invalidate. Because maxProgress is always at least 1, onDraw never divides by zero.
 */
package com.android.youzhuan.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to the maximum.
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    private int maxProgress = 100;

    private int currentProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp converted to pixels and shared by both paints; e.g. at density 2.0 the stroke is
        // 6px.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFFFD23F"));
    }

    public void setMaxProgress(int maxProgress) {
        // Kept at 1 or more so the sweep in onDraw never divides by zero.
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        // Clamped to 0..maxProgress as it stands at this call; e.g. with a max of 100, a value of
        // 150 is stored as 100.
        this.currentProgress = Math.max(0, Math.min(currentProgress, maxProgress));
        invalidate();
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so the oval is inset by half the stroke from
        // the padded bounds; without this the ring would be cut off at the view's edge.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // In Canvas angles 0 is three o'clock and angles grow clockwise, so -90 is the top; e.g.
        // 25 of 100 sweeps 90 degrees, from the top to the right.
        canvas.drawArc(oval, -90, 360f * currentProgress / maxProgress, false, progressPaint);
    }
}
