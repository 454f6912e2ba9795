/*
 * The constructor inflates the page layout and one tip view for each highlight that has a relative
 * guide. onLayout then places each tip beside its highlight, and onDraw fills the page colour and
 * erases each highlight's shape from it. State is shared through the controller: dismiss clears
 * its guideLayout, then bumps currentPage and adds the next layout, or removes the guide.
 */
package com.android.youzhuan.widgets.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.base.core.widget.guide.highlight.GuidePage;
import guide.builder.GuideController;
import guide.builder.GuideDismissClickListener;
import guide.builder.GuideLayoutClickListener;
import guide.builder.GuideTouchListener;
import guide.highlight.model.Highlight;
import guide.highlight.model.HighlightView;
import guide.highlight.model.RelativeGuide;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows one guide page over the screen: a dim layer with holes at the page's highlights and the
 * page's own layout on top, each highlight's tip (its RelativeGuide) above or below it. Touches inside a highlight reach the view below. Dismissing it moves
 * the controller on to the next page, or ends the guide after the last one.
 */
@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {

    /** Told when the layout is taken away. */
    public interface OnGuideLayoutDismissListener {
        default void onGuideLayoutDismiss(GuideLayout guideLayout) {
        }
    }

    public final GuideDialogFragment page;

    /**
     * Shared across pages: dismiss reads and writes its guideLayout, currentPage and pages.
     */
    public final GuideController controller;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnGuideLayoutDismissListener dismissListener;

    /**
     * Set on the first dismiss, so later calls from the back key or a click do nothing.
     */
    private boolean dismissed;

    private final Map<View, RelativeGuide> tips = new LinkedHashMap<>();

    public GuideLayout(Activity activity, GuideDialogFragment page, GuideController controller) {
        super(activity);
        this.page = page;
        this.controller = controller;
        // ViewGroups skip onDraw by default; without this the dim layer and the holes would not be
        // drawn.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so CLEAR makes the holes transparent
        // over the content below instead of erasing into the window.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(new GuideTouchListener(this));
        setOnClickListener(new GuideDismissClickListener(this));
        if (page.layoutResId != 0) {
            // Inflated against this for its layout params, then added first, so tips added later
            // are drawn above it.
            View content = LayoutInflater.from(activity).inflate(page.layoutResId, this, false);
            addView(content);
            if (page.clickViewIds != null) {
                for (int id : page.clickViewIds) {
                    View clickView = content.findViewById(id);
                    if (clickView != null) {
                        clickView.setOnClickListener(new GuideLayoutClickListener(this));
                    }
                }
            }
        }
        // Only HighlightView entries with options and a relativeGuide get a tip; other highlights
        // are only cut out in onDraw.
        for (GuidePage highlight : page.highlights) {
            if (highlight instanceof HighlightView && ((HighlightView) highlight).options != null
                    && ((HighlightView) highlight).options.relativeGuide != null) {
                RelativeGuide guide = ((HighlightView) highlight).options.relativeGuide;
                View tip = LayoutInflater.from(activity).inflate(guide.layoutResId, this, false);
                addView(tip);
                tips.put(tip, guide);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, RelativeGuide> entry : tips.entrySet()) {
            View tip = entry.getKey();
            RelativeGuide guide = entry.getValue();
            // Highlight bounds come in the parent's coordinates, so the parent must be a ViewGroup
            // here.
            RectF rect = guide.highLight.getRectF((ViewGroup) getParent());
            // TOP puts the tip above the highlight and any other gravity puts it below; for
            // example rect.top 300, padding 20 and tip height 100 give y 180.
            int y = guide.gravity == Gravity.TOP
                    ? (int) rect.top - guide.padding - tip.getMeasuredHeight() : (int) rect.bottom + guide.padding;
            // Clamps the tip into the view: a y of -70 becomes 0, and a tip taller than the view
            // is pinned at 0.
            y = Math.max(0, Math.min(y, getHeight() - tip.getMeasuredHeight()));
            // The tip starts at the highlight's left edge, moved left just enough to fit the
            // width.
            int x = Math.max(0, Math.min((int) rect.left, getWidth() - tip.getMeasuredWidth()));
            tip.layout(x, y, x + tip.getMeasuredWidth(), y + tip.getMeasuredHeight());
        }
    }

    public void setOnGuideLayoutDismissListener(OnGuideLayoutDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
        if (page.onLayoutInflatedListener != null) {
            page.onLayoutInflatedListener.onStepComplete();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(page.backgroundColor);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        ViewGroup parent = (ViewGroup) getParent();
        for (GuidePage highlight : page.highlights) {
            RectF rect = highlight.getRectF(parent);
            Highlight.HighlightShape shape = highlight instanceof Highlight
                    ? ((Highlight) highlight).getShape() : Highlight.HighlightShape.RECTANGLE;
            int round = highlight instanceof Highlight ? ((Highlight) highlight).getRound() : 0;
            switch (shape) {
                case CIRCLE:
                    // The radius is half the larger side, so a 100 by 60 rect gets radius 50 and
                    // spills past its height.
                    canvas.drawCircle(rect.centerX(), rect.centerY(),
                            Math.max(rect.width(), rect.height()) / 2, paint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, paint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, round, round, paint);
                    break;
                default:
                    canvas.drawRect(rect, paint);
                    break;
            }
            // Lets a highlight draw extra decoration on the same canvas, right after its own hole.
            if (highlight instanceof HighlightView && ((HighlightView) highlight).onDrawnListener != null) {
                ((HighlightView) highlight).onDrawnListener.onHighlightDrawn(canvas, rect);
            }
        }
        paint.setXfermode(null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While cancelable, back is consumed on both down and up but dismisses only on up, so one
        // press dismisses once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && page.cancelable) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Takes this page away, runs its step, and shows the next page or ends the guide. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (dismissListener != null) {
            dismissListener.onGuideLayoutDismiss(this);
        }
        if (page.step != null) {
            page.step.execute();
        }
        // Cleared only when the controller still points here, so a newer layout stays in place.
        if (controller.guideLayout == this) {
            controller.guideLayout = null;
        }
        // With 3 pages, currentPage 1 moves to 2 and that page is shown; at 2, or with no page
        // list, the guide is removed.
        if (controller.pages != null && controller.currentPage < controller.pages.size() - 1) {
            controller.currentPage++;
            controller.addGuideLayout();
        } else {
            controller.remove();
        }
    }
}
