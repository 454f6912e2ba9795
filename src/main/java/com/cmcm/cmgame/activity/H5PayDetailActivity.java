/*
 * Shows a payment URL in a JavaScript-enabled WebView and turns the page's navigation into this
 * activity's result. The content appears once a page finishes loading; a URL carrying a pay_result
 * parameter closes the page with a result, a non-http scheme is passed to another app, and
 * anything else loads in place.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cmcm.cmgame.R;

/**
 * The pay page of an in-game purchase. The page ends the purchase by loading a URL with
 * "pay_result=success" (RESULT_OK) or any other result (RESULT_CANCELED).
 */
public class H5PayDetailActivity extends Activity {
    public WebView webView;
    public View loadingView;
    public View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_web);
        webView = findViewById(R.id.cmgame_sdk_web_view);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        contentView = findViewById(R.id.cmgame_sdk_content_view);
        // The error layout is hidden from the start, and nothing in this class shows it.
        findViewById(R.id.cmgame_sdk_error_layout).setVisibility(View.GONE);
        // With no title extra, the default pay title string is used.
        String title = getIntent().getStringExtra("ext_pay_title");
        ((TextView) findViewById(R.id.cmgame_sdk_title)).setText(title != null ? title : getString(R.string.cmgame_sdk_pay_title));
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backing out counts as a cancelled purchase.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, so the content stays shown as the page moves
                // on.
                loadingView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is checked before the scheme test. For example, a URL ending in
                // ?pay_result=success gives RESULT_OK, pay_result=fail gives RESULT_CANCELED, and
                // a URL with no such parameter goes on to the next test.
                String result = Uri.parse(url).getQueryParameter("pay_result");
                if (result != null) {
                    setResult("success".equals(result) ? RESULT_OK : RESULT_CANCELED);
                    finish();
                    return true;
                }
                // The prefix test also passes https. Other schemes go to whatever app handles
                // them, and returning true keeps the WebView from loading them; if no app takes
                // one, the page simply stays.
                if (!url.startsWith("http")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ignored) {
                        // no app for this scheme
                    }
                    return true;
                }
                return false;
            }
        });
        String payUrl = getIntent().getStringExtra("ext_pay_url");
        // Without a URL, nothing is loaded.
        if (payUrl != null) {
            webView.loadUrl(payUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
