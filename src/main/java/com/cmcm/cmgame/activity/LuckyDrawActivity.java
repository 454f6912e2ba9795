/*
 * Opens the lucky draw web page in a JavaScript-enabled WebView whose page events go to
 * LuckyDrawWebViewClient. The URL joins the configured base URL, a fixed path, the caller's source
 * value and the app id.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcm.cmgame.R;

import app.game.misc.AdConfigHolder;
import cmgame.sdk.ads.nativead.LuckyDrawWebViewClient;

/** The lucky draw page of the operations service, in a WebView. */
public class LuckyDrawActivity extends Activity {
    public static final String LUCKY_DRAW_PATH = "/operate/lucky_draw/index.html";

    public View loadingView;
    public View contentView;
    public WebView webView;
    public int source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_web);
        // This is 0 when the intent has no "source" extra, and it is sent on as the source query
        // parameter.
        source = getIntent().getIntExtra("source", 0);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        contentView = findViewById(R.id.cmgame_sdk_content_view);
        webView = findViewById(R.id.cmgame_sdk_web_view);
        findViewById(R.id.cmgame_sdk_error_layout).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.cmgame_sdk_title)).setText(R.string.cmgame_sdk_lucky_draw_title);
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The content starts hidden behind the loading view; nothing in this class reveals it.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new LuckyDrawWebViewClient(this));
        // For example, source 2 gives the base URL, then the path, then ?source=2&app_id= and the
        // app id. Values are appended without URL encoding.
        webView.loadUrl(AdConfigHolder.getBaseUrl() + LUCKY_DRAW_PATH + "?source=" + source
                + "&app_id=" + AdConfigHolder.getAppId());
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
