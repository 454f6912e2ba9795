// Stand-in for EasyFloat (not served here): only the members this app calls.
package com.lzf.easyfloat;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows by tag. The app's code here never shows one (only dismisses), so the registry
 * stays empty unless a float is put in it; dismiss removes a registered float's view from its window.
 */
public final class EasyFloat {

    private static final Map<String, View> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    /**
     * Closes the float with this tag (the default float when tag is null). force skips the exit
     * animation; there is none here, so both close at once.
     */
    public static void dismiss(String tag, boolean force) {
        View view;
        synchronized (FLOATS) {
            view = FLOATS.remove(tag == null ? "default" : tag);
        }
        if (view == null || !view.isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeView(view);
    }
}
