// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one clause page: the intent's "url" in a web view, titled with its "title". The field
 * names are the ones the app's code uses.
 */
public class CTCCPrivacyProtocolActivity extends Activity {
    /** The web view showing the clause page. */
    public WebView OooO0Oo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        OooO0Oo = new WebView(this);
        OooO0Oo.setWebViewClient(new WebViewClient());
        setContentView(OooO0Oo);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            OooO0Oo.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (OooO0Oo != null && OooO0Oo.canGoBack()) {
            OooO0Oo.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
