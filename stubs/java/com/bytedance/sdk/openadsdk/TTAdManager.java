// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The process-wide ad manager handed out by {@link TTAdSdk#getAdManager()}. */
public interface TTAdManager {
    /** A loader bound to the given context; each call returns a new one. */
    TTAdNative createAdNative(Context context);
}
