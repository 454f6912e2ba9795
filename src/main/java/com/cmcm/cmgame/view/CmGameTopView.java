package com.cmcm.cmgame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A layer over the game page that tells who asks about every touch, then lets it through. */
public class CmGameTopView extends FrameLayout {

    public interface ScreenEventCallback {
        void onScreenTouch(MotionEvent event);
    }

    public ScreenEventCallback screenEventCallback;

    public CmGameTopView(Context context) {
        super(context);
    }

    public CmGameTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenEventCallback(ScreenEventCallback callback) {
        this.screenEventCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (screenEventCallback != null) {
            screenEventCallback.onScreenTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
