/*
 * Draws a filled triangle inside the padded bounds, with its apex at the middle of the side named
 * by direction and its base along the opposite side. Colour and direction are read from XML
 * attributes and can be changed later through setters that repaint the view. The Path is reused
 * and reset on every draw.
 */
package com.android.youzhuan.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zw.youpai.R;

/**
 * A small filled triangle pointing up, down, left or right (app:w3_triangleDirection), used as a
 * sort or drop-down arrow; its colour marks the active one.
 */
public class TriangleView extends View {

    /**
     * These values are compared against the int read from w3_triangleDirection, so the XML values
     * map to them.
     */
    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path path = new Path();

    private int direction = DOWN;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Grey default, used when no attributes are given or the colour attribute is not set.
        int color = Color.parseColor("#999999");
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
            color = a.getColor(R.styleable.TriangleView_w3_triangleColor, color);
            direction = a.getInt(R.styleable.TriangleView_w3_triangleDirection, DOWN);
            // Returns the TypedArray to the system; it must not be read after this.
            a.recycle();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Content box inside the padding; the triangle fills it, so more padding makes a smaller
        // arrow.
        float l = getPaddingLeft();
        float t = getPaddingTop();
        float r = getWidth() - getPaddingRight();
        float b = getHeight() - getPaddingBottom();
        path.reset();
        // DOWN and any value outside 0..3 both fall to the default downward triangle.
        switch (direction) {
            case UP:
                // Apex at the top centre, base along the bottom; e.g. a 20x10 box gives the points
                // (10,0), (20,10) and (0,10).
                path.moveTo((l + r) / 2, t);
                path.lineTo(r, b);
                path.lineTo(l, b);
                break;
            case LEFT:
                path.moveTo(l, (t + b) / 2);
                path.lineTo(r, t);
                path.lineTo(r, b);
                break;
            case RIGHT:
                path.moveTo(r, (t + b) / 2);
                path.lineTo(l, b);
                path.lineTo(l, t);
                break;
            default:
                path.moveTo(l, t);
                path.lineTo(r, t);
                path.lineTo((l + r) / 2, b);
                break;
        }
        // close joins the last point back to the first, which draws the third side before the
        // fill.
        path.close();
        canvas.drawPath(path, paint);
    }
}
