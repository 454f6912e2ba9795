/*
 * Draws a single dashed divider whose orientation follows the view's shape; its colour can be
 * changed at run time through setColor.
 */
package com.android.youzhuan.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line across the view's middle, horizontal or (when taller than wide) vertical.
 */
public class DividerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E5E5E5"));
        // The line is 1dp wide but never thinner than 1px, so it still shows when density is below
        // 1.
        paint.setStrokeWidth(Math.max(1f, density));
        // Dashes are 4dp on and 3dp off, starting at phase 0; e.g. at density 2 that is 8px of
        // line and 6px of gap.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        // The view draws into a software layer, the usual way to make a DashPathEffect show on
        // drawn lines.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a view that is strictly taller than wide gets a vertical line; a square view gets a
        // horizontal one.
        if (getHeight() > getWidth()) {
            float x = getWidth() / 2f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        } else {
            float y = getHeight() / 2f;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
