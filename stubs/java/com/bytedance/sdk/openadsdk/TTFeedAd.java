// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** A native ad loaded for an information feed. */
public interface TTFeedAd extends TTNativeAd {
}
