package lib.sdk.core.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.cmgame.view.CmGameTopView;

import app.game.misc.DragTouchListener;
import game.ui.widget.anim.AnimationHelper;

/**
 * The pop-up menu of the game page: a view laid over the page (at layoutParams) inside a
 * CmGameTopView, which reports every touch to touchListener and lets it through to the game.
 * showOnCreate shows it with the page; a cancelable menu closes on the back key. A tap on the menu goes to animation.
 */
public class PopController {
    public final View view;
    public final AnimationHelper.AnimationCallback animation;
    public FrameLayout.LayoutParams layoutParams;
    public boolean showOnCreate;
    public boolean cancelable;
    public CmGameTopView.ScreenEventCallback touchListener;

    private CmGameTopView layer;

    public PopController(View view, AnimationHelper.AnimationCallback animation) {
        this.view = view;
        this.animation = animation;
        view.setOnClickListener(animation);
    }

    public boolean isShowing() {
        return layer != null && layer.getParent() != null;
    }

    /** Lays the menu over the activity's content. */
    public void show(Activity activity) {
        if (isShowing() || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new CmGameTopView(activity);
        layer.setScreenEventCallback(event -> {
            if (touchListener != null) {
                touchListener.onScreenTouch(event);
            }
        });
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout.LayoutParams params = layoutParams != null ? layoutParams
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layer.addView(view, params);
        // the menu can be dragged within the layer; a tap stays a tap
        DragTouchListener drag = new DragTouchListener(layer, ViewConfiguration.get(activity).getScaledTouchSlop());
        view.setOnTouchListener((v, event) -> {
            boolean dragged = drag.onTouch(v, event);
            if (dragged && event.getAction() == MotionEvent.ACTION_UP) {
                // the drag keeps the menu by its left edge; keep it by its right edge, where its icon is, so a
                // panel that opens beside the icon widens it leftwards as before the drag
                params.gravity = Gravity.END;
                params.rightMargin = drag.target.getWidth() - drag.right;
                params.leftMargin = 0;
                v.setLayoutParams(params);
            }
            return dragged;
        });
        if (cancelable) {
            layer.setFocusableInTouchMode(true);
            layer.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            });
        }
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (cancelable) {
            layer.requestFocus();
        }
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer.removeView(view);
        }
        layer = null;
    }
}
