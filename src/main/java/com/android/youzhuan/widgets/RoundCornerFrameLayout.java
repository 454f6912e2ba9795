/*
 * Clips the frame and its children to a rounded rectangle by way of the view outline; the corner
 * radius can be changed at run time.
 */
package com.android.youzhuan.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame whose content is clipped to rounded corners (8dp unless set).
 */
public class RoundCornerFrameLayout extends FrameLayout {

    private float radius;

    public RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp converted to pixels; setRadius takes pixels directly.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline covers the whole view bounds, padding included, and the provider is
                // asked for it again each time the outline is invalidated.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow and would not cut the content.
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Makes the view ask the provider again, so the new radius takes effect.
        invalidateOutline();
    }

    public float getRadius() {
        return radius;
    }
}
