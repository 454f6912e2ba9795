// Plain stand-in for the Meiqia customer-chat SDK (com.meiqia; not served here, not its code): only the members this app calls.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;

/** One of the chat SDK's pages; a plain page here, since there is no chat service to show. */
public class MQCollectInfoActivity extends Activity {
}
