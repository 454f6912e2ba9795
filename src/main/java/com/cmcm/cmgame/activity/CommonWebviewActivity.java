/*
 * Opens a URL passed in the intent in a WebView with JavaScript and DOM storage on, and keeps the
 * loading view up until a page finishes. The back button and system back both step through web
 * history before leaving the activity. Links that are not http go to other apps, and the page's
 * title fills the title bar.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cmcm.cmgame.R;

/** Opens a web page (from a "web?url=..." link) with a title bar. */
public class CommonWebviewActivity extends Activity {
    /** Kept for the web link handler, which reads it. */
    public static int OooOOo0 = 1001;

    public WebView webView;
    public View loadingView;
    public View contentView;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_web);
        webView = findViewById(R.id.cmgame_sdk_web_view);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        contentView = findViewById(R.id.cmgame_sdk_content_view);
        titleView = findViewById(R.id.cmgame_sdk_title);
        // The error layout is hidden from the start, and nothing here shows it again.
        findViewById(R.id.cmgame_sdk_error_layout).setVisibility(View.GONE);
        // Routed through onBackPressed so the button steps back through web history the same way
        // the system key does.
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both http and https match this prefix and stay in the WebView; anything else,
                // such as a tel: link, goes out as an ACTION_VIEW intent.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                    // no app for this scheme
                }
                // Returning true stops the WebView from loading the non-web scheme itself, even
                // when no app could take it.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        // Without this extra nothing loads and the loading view stays up.
        String url = getIntent().getStringExtra("key_target_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is left only when the WebView has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
