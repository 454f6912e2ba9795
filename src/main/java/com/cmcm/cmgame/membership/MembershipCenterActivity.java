package com.cmcm.cmgame.membership;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cmcm.cmgame.R;

import app.game.misc.AdConfigHolder;
import membership.web.MembershipManager;
import membership.web.MembershipPageClient;
import membership.web.MembershipRefreshCallback;
import membership.web.ShowLoadedViewsTask;

/**
 * The membership center: the member service's page in a WebView. The page shows once it reports
 * itself loaded through {@link PageBridge}; when the page says the member info changed, the info
 * is fetched again and the page told through notifyUserVipInfoUpdated().
 */
public class MembershipCenterActivity extends Activity {
    public static final String CENTER_URL = "https://member.service.example/vip/center";

    public WebView webView;
    public View contentView;
    public View loadingView;
    public View errorView;
    public View errorLayout;
    public View errorTipView;
    public View reloadButton;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** The last script run on the page. */
    public String lastJsCall;
    /** Where the page was opened from (7: a reward video, 8: a full-screen video). */
    public int sourceType;
    public int pageId;

    public static void start(Context context, int pageId, int source) {
        Intent intent = new Intent(context, MembershipCenterActivity.class);
        intent.putExtra("pageId", pageId);
        intent.putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_web);
        pageId = getIntent().getIntExtra("pageId", 0);
        sourceType = getIntent().getIntExtra("source", 0);
        webView = findViewById(R.id.cmgame_sdk_web_view);
        contentView = findViewById(R.id.cmgame_sdk_content_view);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        errorView = findViewById(R.id.cmgame_sdk_error_layout);
        errorLayout = errorView;
        errorTipView = findViewById(R.id.cmgame_sdk_error_tip);
        reloadButton = findViewById(R.id.cmgame_sdk_reload_button);
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MembershipPageClient(this, this));
        webView.addJavascriptInterface(new PageBridge(), "MemberCenterJS");
        webView.loadUrl(CENTER_URL + "?page_id=" + pageId + "&source=" + sourceType
                + "&app_id=" + AdConfigHolder.getAppId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from paying or from a video: the member info may have changed.
        MembershipManager.fetchMemberInfo(new MembershipRefreshCallback(this), false);
    }

    /** The page's bridge "MemberCenterJS": the page calls onPageLoaded() once it has drawn its content. */
    public class PageBridge {
        @JavascriptInterface
        public void onPageLoaded() {
            uiHandler.post(new ShowLoadedViewsTask(MembershipCenterActivity.this));
        }
    }

    /** The page is loading again after an error. */
    public void onReload() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        uiHandler.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDestroy();
    }
}
