// Stand-in for EasyPopup (not served here): only the members this app calls.
package com.zyyoona7.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from chained settings. apply() creates the window; showAsDropDown() applies
 * first when needed. With background dim enabled, the anchor's root view is dimmed through its
 * overlay while the popup shows.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;

    protected T self() {
        return (T) this;
    }

    public T setContentView(View contentView) {
        this.contentView = contentView;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return self();
    }

    public T setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return self();
    }

    /** Focusable and dismissed by a touch outside, or neither. */
    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusable = focusAndOutsideEnable;
        this.outsideTouchable = focusAndOutsideEnable;
        return self();
    }

    public T setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.backgroundDimEnable = backgroundDimEnable;
        return self();
    }

    /** Dim alpha, 0 (none) to 1 (opaque). */
    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return self();
    }

    public T setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return self();
    }

    /** Creates the PopupWindow from the settings made so far. */
    public T apply() {
        if (contentView == null) {
            throw new IllegalArgumentException("The content view of the popup is null.");
        }
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setTouchable(true);
        // A background is needed for outside touches to dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
        return self();
    }

    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        if (popupWindow == null) {
            apply();
        }
        showDim(anchor);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        clearDim();
    }

    private void showDim(View anchor) {
        if (!backgroundDimEnable) {
            return;
        }
        View root = anchor.getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        clearDim();
        dimView = (ViewGroup) root;
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
        dimDrawable.setAlpha((int) (255 * Math.max(0f, Math.min(1f, dimValue))));
        ViewGroupOverlay overlay = dimView.getOverlay();
        overlay.add(dimDrawable);
    }

    private void clearDim() {
        if (dimView != null && dimDrawable != null) {
            dimView.getOverlay().remove(dimDrawable);
        }
        dimView = null;
        dimDrawable = null;
    }
}
