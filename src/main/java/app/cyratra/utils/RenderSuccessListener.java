/*
 * Stores each rendered ad view in AdManager.adViewRef as a weak reference, replacing the previous
 * view.
 */
package app.cyratra.utils;

import android.view.View;

import java.lang.ref.WeakReference;

public final class RenderSuccessListener extends AdManager.ExpressInteractionListener {
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdManager.adViewRef = new WeakReference<>(view);
    }
}
