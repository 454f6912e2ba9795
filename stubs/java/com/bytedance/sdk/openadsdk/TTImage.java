// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** One image of a native ad. */
public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
