// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** Whether a request is made to show at once (LOAD, the default) or to warm the cache (PRELOAD). */
public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
