// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of one loaded native template ad. The stand-in never fills a native template, so no
 * such view is handed to the app; render has no creative to draw.
 */
public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    /** Frees the ad's view; the stand-in holds nothing else. */
    public void destroy() {
    }
}
