// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** The "not interested" menu of an ad. */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        /** position and text of the reason picked; enforce is true when the ad must be removed. */
        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
