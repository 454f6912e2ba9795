// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

/**
 * The SDK's video page. The app only names this class (to find and close the page); the stand-in
 * never starts it, since its videos "play" without a page.
 */
public class TTRewardVideoActivity extends Activity {
}
