// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** Constants passed in ad slots and show calls. */
public final class TTAdConstant {
    /** Portrait video orientation for {@link AdSlot.Builder#setOrientation(int)}. */
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }

    /** The scene a reward video is shown in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
