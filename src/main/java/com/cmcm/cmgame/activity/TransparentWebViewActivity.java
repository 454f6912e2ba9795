/*
 * Hosts one web page in its own activity. start packs the URL and title into the intent, and
 * onCreate reads them back. onCreate then shows the loading view in place of the content, enables
 * JavaScript and DOM storage, and hands page events to TransparentWebViewClient and
 * TransparentWebChromeClient, both built with this activity. The back key walks the WebView's
 * history before leaving, and onDestroy releases the WebView.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcm.cmgame.R;

import cmgame.sdk.ads.nativead.BackClickListener;
import cmgame.sdk.ads.nativead.TransparentWebChromeClient;
import cmgame.sdk.ads.nativead.TransparentWebViewClient;

/**
 * Shows a web page over the game (an ad's landing page, a pay page, ...). Links to other schemes
 * open their apps; web links keep the first page as their referer.
 */
public class TransparentWebViewActivity extends Activity {
    public static final String EXTRA_URL = "ext_url";
    public static final String EXTRA_TITLE = "ext_title";

    public TextView titleView;
    public View loadingView;
    public View contentView;
    public WebView webView;
    /** The first page loaded, sent as Referer of the pages it links to. */
    public String refererUrl;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, TransparentWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_web);
        titleView = findViewById(R.id.cmgame_sdk_title);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        contentView = findViewById(R.id.cmgame_sdk_content_view);
        webView = findViewById(R.id.cmgame_sdk_web_view);
        findViewById(R.id.cmgame_sdk_error_layout).setVisibility(View.GONE);
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new BackClickListener(this));
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title leaves the layout's own text in place.
        if (title != null) {
            titleView.setText(title);
        }
        // This class never swaps the loading and content views back, so that change has to come
        // from the code set on the WebView.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new TransparentWebViewClient(this));
        webView.setWebChromeClient(new TransparentWebChromeClient(this));
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no URL nothing is loaded and the loading view stays.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first. After following two links, for example, two
        // presses return to the first page and a third closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still holds it.
        webView.destroy();
        super.onDestroy();
    }
}
