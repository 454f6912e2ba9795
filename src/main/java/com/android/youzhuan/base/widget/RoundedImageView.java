/*
 * Clips the image view's drawing to a rounded rectangle or circle, or, with reverseMask, cuts that
 * shape out of the image instead. The radius and the corner flags feed updatePath, which builds
 * the shared path inside the content area (view size minus the saved padding fields).
 * onSizeChanged and each setter that changes shape or padding call updatePath again. onDraw draws
 * the image into an offscreen layer, then fills the path with a clearing paint, and the outline
 * providers read the same path and flags so shadows follow the shape.
 */
package com.android.youzhuan.base.widget;

import common.ui.ui.image.corner.Corner;

import kotlin.math.MathKt;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.android.youzhuan.base.R;

import java.util.EnumSet;
import java.util.Objects;

/**
 * 圆角 ImageView。
 * <p>
 * xml 中 cornerRadius 表示圆角的半径，roundedCorners 表示哪些角设置圆角，reverseMask 表示是否反转遮罩。
 */
public final class RoundedImageView extends AppCompatImageView {
    /**
     * Radius in pixels, used for both axes of each rounded corner; resetPath later clamps it to
     * half the content size.
     */
    public int cornerRadius;
    public boolean topLeft;
    public boolean topRight;
    public boolean bottomLeft;
    public boolean bottomRight;
    /**
     * Written only by updatePath; setOutlineProvider reads it to choose the oval or the path
     * outline.
     */
    public boolean circular;

    /**
     * Content size in pixels: view size minus the saved padding fields, set in onSizeChanged and
     * zero until the first size change.
     */
    public int width;
    public int height;

    public boolean reverseMask;

    public Paint paint;
    public Path path;

    /**
     * Saved relative padding; while reverseMask is on, the view's real padding is zero and these
     * keep the former values, so the shape stays inset by them.
     */
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;

    /**
     * No attributes here, so the radius stays 0 and every corner flag false, giving a plain
     * rectangle path.
     */
    public RoundedImageView(Context context) {
        super(context);
        initPaint();
        updatePath();
    }

    public RoundedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.RoundedImageView, 0, 0);
        int radius = a.getDimensionPixelSize(R.styleable.RoundedImageView_cornerRadius, 0);
        // Default 15 sets all four bits (8|4|2|1), so every corner is rounded unless the attribute
        // says otherwise.
        int which = a.getInt(R.styleable.RoundedImageView_roundedCorners, 15);
        reverseMask = a.getBoolean(R.styleable.RoundedImageView_reverseMask, reverseMask);
        a.recycle();
        initPaint();
        // The flags and radius must be set before updatePath, which reads them; width and height
        // are still 0 at this point.
        updateCornerRadius(radius);
        setRoundedCornersInternal(which);
        applyPadding();
        updatePath();
    }

    public RoundedImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.RoundedImageView, defStyleAttr, 0);
        int radius = a.getDimensionPixelSize(R.styleable.RoundedImageView_cornerRadius, 0);
        int which = a.getInt(R.styleable.RoundedImageView_roundedCorners, 15);
        reverseMask = a.getBoolean(R.styleable.RoundedImageView_reverseMask, reverseMask);
        a.recycle();
        initPaint();
        updateCornerRadius(radius);
        setRoundedCornersInternal(which);
        applyPadding();
        updatePath();
    }

    /**
     * 设置圆角半径
     */
    public final void setCornerRadius(int dimensionSize) {
        boolean changed = updateCornerRadius(dimensionSize);
        if (changed) updatePath();
    }

    /**
     * 设置需要圆角的角。
     */
    public final void setRoundCorners(EnumSet<Corner> corners) {
        // Rebuilds the path only when at least one flag differs from the set; unlike
        // setRoundedCorners, padding is not re-applied here.
        if (bottomLeft != corners.contains(Corner.BOTTOM_LEFT) ||
                bottomRight != corners.contains(Corner.BOTTOM_RIGHT) ||
                topLeft != corners.contains(Corner.TOP_LEFT) ||
                topRight != corners.contains(Corner.TOP_RIGHT)
        ) {
            bottomLeft = corners.contains(Corner.BOTTOM_LEFT);
            bottomRight = corners.contains(Corner.BOTTOM_RIGHT);
            topLeft = corners.contains(Corner.TOP_LEFT);
            topRight = corners.contains(Corner.TOP_RIGHT);
            updatePath();
        }
    }

    /**
     * 设置圆角，按位表示：8 左上，4 右上，2 左下，1 右下，置位表示该角为圆角。
     */
    public final void setRoundedCorners(int corners) {
        setRoundedCornersInternal(corners);
        applyPadding();
        updatePath();
    }

    /**
     * Set if we should treat the mask as a reverse mask or not.
     */
    public final void setReverseMask(boolean reverse) {
        if (reverseMask != reverse) {
            reverseMask = reverse;
            // Turning the reverse mask off puts back the padding saved when it was zeroed, before
            // applyPadding syncs the saved fields.
            if (!reverse) {
                ViewCompat.setPaddingRelative(this, paddingStart, paddingTop, paddingEnd, paddingBottom);
            }
            applyPadding();
            updatePath();
        }
    }

    private void setRoundedCornersInternal(int corners) {
        // Bitmask decoding, for example 10 (8|2) rounds top-left and bottom-left only.
        topLeft = 8 == (corners & 8);
        topRight = 4 == (corners & 4);
        bottomLeft = 2 == (corners & 2);
        bottomRight = 1 == (corners & 1);
    }

    public final void savePadding() {
        paddingTop = getPaddingTop();
        paddingStart = ViewCompat.getPaddingStart(this);
        paddingEnd = ViewCompat.getPaddingEnd(this);
        paddingBottom = getPaddingBottom();
    }

    public final void applyPadding() {
        // In reverse mode the padding is saved and then zeroed, so the image fills the whole view
        // while the cleared shape keeps the old inset.
        if (reverseMask) {
            if (ViewCompat.getPaddingStart(this) != 0 || ViewCompat.getPaddingEnd(this) != 0
                    || getPaddingTop() != 0
                    || getPaddingBottom() != 0) {
                savePadding();
                ViewCompat.setPaddingRelative(this, 0, 0, 0, 0);
            }
        } else if (ViewCompat.getPaddingStart(this) != paddingStart
                || ViewCompat.getPaddingEnd(this) != paddingEnd
                || getPaddingTop() != paddingTop
                || getPaddingBottom() != paddingBottom) {
            // Records the view's current padding in the saved fields and sets the same values
            // again. The overridden setPaddingRelative then re-enters applyPadding, finds nothing
            // changed and stops.
            savePadding();
            ViewCompat.setPaddingRelative(this, paddingStart, paddingTop,
                    paddingEnd, paddingBottom);
        }
    }

    /**
     * Returns true only when the value differs, so callers can skip rebuilding the path.
     */
    public final boolean updateCornerRadius(int dimensionSize) {
        boolean changed = false;
        if (cornerRadius != dimensionSize) {
            cornerRadius = dimensionSize;
            changed = true;
        }
        return changed;
    }

    public final void initPaint() {
        paint = new Paint();
        path = new Path();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        // CLEAR turns every pixel the path fill covers transparent, so the fill type decides
        // whether the inside or the outside is erased.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final void updatePath() {
        // Circle only when all corners are rounded and the radius reaches half of both sides
        // (integer halves). For example, content 100x60 with radius 50 gives a circle of radius
        // 30; with radius 30 it gives a rounded rect, since 30 < 50.
        if (topLeft && topRight &&
                bottomRight && bottomLeft &&
                cornerRadius >= height / 2 &&
                cornerRadius >= width / 2) {
            circular = true;
            path = resetPath(path, paddingStart + width / 2f, paddingTop + height / 2f,
                    Math.min(width, height) / 2f, reverseMask);
        } else {
            circular = false;
            path = resetPath(path, paddingStart, paddingTop, (float) paddingStart + width, (float) paddingTop + height,
                    cornerRadius, cornerRadius, topLeft, topRight, bottomRight,
                    bottomLeft, reverseMask);
        }

        // Force reset outline provider to pick up changes to the outline
        if (Build.VERSION.SDK_INT >= 21) {
            // Only providers this class manages are reinstalled; the setOutlineProvider override
            // swaps BACKGROUND for null, an oval or a path provider to match the new shape.
            if (Objects.equals(getOutlineProvider(), ViewOutlineProvider.BACKGROUND)
                    || getOutlineProvider() instanceof OvalOutlineProvider
                    || getOutlineProvider() instanceof ConvexPathOutlineProvider) {
                setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count;
        if (Build.VERSION.SDK_INT >= 23) {
            // The layer keeps the clearing paint from erasing whatever lies behind the view; the
            // API 23 branch uses the overload without save flags.
            count = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null);
        } else {
            count = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        }
        super.onDraw(canvas);
        // Drawn after super.onDraw, so it erases from the image already in the layer before
        // restoreToCount composites it.
        canvas.drawPath(path, paint);
        canvas.restoreToCount(count);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final int addWidth = paddingStart + paddingEnd;
        final int addHeight = paddingTop + paddingBottom;
        // Uses the saved padding, not getPaddingLeft/Right, so in reverse mode the shape stays
        // inset even though real padding is zero. For example, w=200 with saved start and end of
        // 10 gives width 180.
        final int newWidth = w - addWidth; // Width without padding
        final int newHeight = h - addHeight; // Height without padding
        if (width != newWidth || height != newHeight) {
            width = newWidth;
            height = newHeight;
            updatePath();
        }
    }

    @TargetApi(21)
    @Override
    public void setOutlineProvider(ViewOutlineProvider provider) {
        if (Objects.equals(provider, ViewOutlineProvider.BACKGROUND) ||
                provider instanceof OvalOutlineProvider ||
                provider instanceof ConvexPathOutlineProvider) {
            // No outline when the mask is reversed
            if (reverseMask) {
                // Null when the mask is reversed, since the visible area is then the view minus
                // the shape.
                provider = null;
            } else if (circular) {
                provider = new OvalOutlineProvider();
            } else {
                provider = new ConvexPathOutlineProvider();
            }

        }
        super.setOutlineProvider(provider);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // May zero the new padding again in reverse mode, or store it as the saved padding
        // otherwise.
        applyPadding();
        // Before layout there is no size yet, so the first real onSizeChanged will build the path
        // instead.
        if (ViewCompat.isLaidOut(this)) onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        applyPadding();
        if (ViewCompat.isLaidOut(this)) onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }

    private static Path resetPath(Path path, float centerX, float centerY, float radius, boolean reverseMask) {
        path.reset();
        path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        path.setFillType(reverseMask ? Path.FillType.EVEN_ODD : Path.FillType.INVERSE_EVEN_ODD);
        return path;
    }

    private static Path resetPath(Path path,
                                  float leftX, float topY, float rightX, float bottomY,
                                  float radiusX, float radiusY,
                                  boolean topLeft, boolean topRight, boolean bottomRight,
                                  boolean bottomLeft, boolean reverseMask) {
        path.reset();
        // Negative radii become 0, and the next clamp keeps each radius at most half the side. For
        // example, 100x60 with radius 40 keeps radiusX 40 but cuts radiusY to 30.
        radiusX = radiusX < 0 ? 0 : radiusX;
        radiusY = radiusY < 0 ? 0 : radiusY;
        final float width = rightX - leftX;
        final float height = bottomY - topY;
        radiusX = radiusX > width / 2 ? width / 2 : radiusX;
        radiusY = radiusY > height / 2 ? height / 2 : radiusY;
        final float twoRadiusX = radiusX * 2;
        final float twoRadiusY = radiusY * 2;
        // Starts on the right edge at the end of the top-right corner and goes counter-clockwise;
        // each straight edge is the side minus two radii, so it ends where the next corner starts.
        path.moveTo(rightX, topY + radiusY);
        if (topRight) {
            // A quadratic curve with its control point at the square corner makes the rounded
            // corner; the else branch runs two lines through that corner.
            path.rQuadTo(0, -radiusY, -radiusX, -radiusY);
        } else {
            path.rLineTo(0, -radiusY);
            path.rLineTo(-radiusX, 0);
        }
        path.rLineTo(-width + twoRadiusX, 0);
        if (topLeft) {
            path.rQuadTo(-radiusX, 0, -radiusX, radiusY);
        } else {
            path.rLineTo(-radiusX, 0);
            path.rLineTo(0, radiusY);
        }
        path.rLineTo(0, height - twoRadiusY);
        if (bottomLeft) {
            path.rQuadTo(0, radiusY, radiusX, radiusY);
        } else {
            path.rLineTo(0, radiusY);
            path.rLineTo(radiusX, 0);
        }
        path.rLineTo(width - twoRadiusX, 0);
        if (bottomRight) {
            path.rQuadTo(radiusX, 0, radiusX, -radiusY);
        } else {
            path.rLineTo(radiusX, 0);
            path.rLineTo(0, -radiusY);
        }
        path.rLineTo(0, -height + twoRadiusY);
        path.close();

        // INVERSE_EVEN_ODD fills, and so clears, everything outside the shape, leaving the image
        // inside; EVEN_ODD clears the inside for the reverse mask.
        path.setFillType(!reverseMask
                ? Path.FillType.INVERSE_EVEN_ODD
                : Path.FillType.EVEN_ODD);
        return path;
    }

    @TargetApi(21)
    public final class ConvexPathOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            try {
                // setConvexPath throws IllegalArgumentException for a path it cannot accept, which
                // is caught below.
                outline.setConvexPath(path);
            } catch (IllegalArgumentException e) {
                // Fallback used only when all four corners are rounded; it builds the box from the
                // saved start padding but the view's current top padding.
                if (topLeft && bottomLeft && bottomRight && topRight) {
                    final int left = paddingStart;
                    final int top = getPaddingTop();
                    final int right = paddingStart + width;
                    final int bottom = getPaddingTop() + height;
                    outline.setRoundRect(left, top, right, bottom, cornerRadius);
                } else {
                    outline.setEmpty();
                }
            }
        }
    }

    @TargetApi(21)
    public final class OvalOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            // Radius comes from the content size, but the centre is the middle of the whole view.
            // For example, a 120x80 view with content 100x60 gives the oval 30,10,90,70.
            final double radius = Math.min(width, height) / 2.0;
            final double cX = getWidth() / 2.0;
            final double cY = getHeight() / 2.0;
            final int left = MathKt.roundToInt(Math.ceil(cX - radius));
            final int top = MathKt.roundToInt(Math.ceil(cY - radius));
            final int right = MathKt.roundToInt(Math.ceil(cX + radius));
            final int bottom = MathKt.roundToInt(Math.ceil(cY + radius));
            outline.setOval(left, top, right, bottom);
        }
    }
}
