package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.common.view.RefreshNotifyView;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import app.gamedata.cache.GameInfoCache;
import app.game.misc.GameWebView;
import app.game.misc.HttpClient;
import cmgame.sdk.ads.nativead.ReportTimeCallback;
import lib.sdk.core.GameSdkHolder;

/**
 * Base of the pages that play an H5 game: the game's own page runs in a WebView (with the
 * module's JS bridges), over it a loading view and, when loading fails, a refresh view. The host's
 * pop-up menu (GameSdkHolder.config) shows over the page when it asks to; the page ends with the
 * page that owns that menu (its 退出 leaves both).
 */
public abstract class BaseH5GameActivity extends Activity {
    public static final String EXTRA_GAME_ID = "ext_game_id";
    public static final String EXTRA_GAME_NAME = "ext_game_name";
    public static final String EXTRA_GAME_URL = "ext_game_url";
    public static final int REQUEST_PAY = 1000;
    public static final String PLAY_TIME_URL = "/xyx_sdk/game/report_play_time";

    public String tag = "gamesdk_h5gamepage";
    public String gameId;
    public String gameName;
    public String gameUrl;
    public GameInfo gameInfo;
    /** The URL being loaded, and the last one whose load was reported. */
    public String currentUrl;
    public String reportedUrl;
    /** Report the loads of this page. */
    public boolean needReportLoad = true;
    public boolean loadFinished;
    /** A pay page was opened from the game. */
    public boolean payStarted;
    public long startTime;

    public WebView webView;
    public GameWebView gameWebView;
    public View loadingView;
    public RefreshNotifyView refreshNotifyView;

    /** The page that owns the menu, and what ends this page with it. */
    private LifecycleOwner menuOwner;
    private final DefaultLifecycleObserver endWithMenuOwner = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(LifecycleOwner owner) {
            finish();
        }
    };

    protected static Intent buildIntent(android.content.Context context, Class<?> page, GameInfo gameInfo) {
        Intent intent = new Intent(context, page);
        intent.putExtra(EXTRA_GAME_ID, gameInfo.getGameId());
        intent.putExtra(EXTRA_GAME_NAME, gameInfo.getName());
        if (gameInfo.getH5Game() != null) {
            intent.putExtra(EXTRA_GAME_URL, gameInfo.getH5Game().getH5_game_url());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_h5_game);
        Intent intent = getIntent();
        gameId = intent.getStringExtra(EXTRA_GAME_ID);
        gameName = intent.getStringExtra(EXTRA_GAME_NAME);
        gameUrl = intent.getStringExtra(EXTRA_GAME_URL);
        gameInfo = GameInfoCache.findGameInfo(gameId);
        if (TextUtils.isEmpty(gameUrl) && gameInfo != null && gameInfo.getH5Game() != null) {
            gameUrl = gameInfo.getH5Game().getH5_game_url();
        }
        webView = findViewById(R.id.cmgame_sdk_web_view);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        refreshNotifyView = findViewById(R.id.cmgame_sdk_refresh_notify_view);
        refreshNotifyView.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefreshNotifyView(false);
                restartGame();
            }
        });
        showRefreshNotifyView(false);
        gameWebView = new GameWebView(webView);
        gameWebView.init(this);
        startTime = System.currentTimeMillis();
        if (GameSdkHolder.config != null && GameSdkHolder.config.showOnCreate) {
            GameSdkHolder.config.show(this);
        }
        if (GameSdkHolder.config != null && GameSdkHolder.config.view.getContext() instanceof LifecycleOwner) {
            menuOwner = (LifecycleOwner) GameSdkHolder.config.view.getContext();
            menuOwner.getLifecycle().addObserver(endWithMenuOwner);
        }
    }

    /** Loads the game's page (after whatever the page needs first). */
    public abstract void loadGame();

    /** Loads the game again from the start. */
    public void restartGame() {
        setLoadFinished(false);
        loadGame();
    }

    public void onGamePageFinished(String url) {
        reportedUrl = currentUrl;
        currentUrl = url;
        setLoadFinished(true);
    }

    public void setLoadFinished(boolean finished) {
        loadFinished = finished;
        loadingView.setVisibility(finished ? View.GONE : View.VISIBLE);
    }

    /** Whether the page runs in the X5 web engine (it never does here). */
    public boolean getReportInfo() {
        return false;
    }

    public void showRefreshNotifyView(boolean show) {
        refreshNotifyView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** The page asked for a reward video. Without ads the answer is "no reward". */
    public void showRewardVideo() {
        callJs("javascript:onRewardVideoResult(false)");
    }

    /** Runs a script in the game's page. */
    public void callJs(String script) {
        if (gameWebView != null) {
            gameWebView.callJs(script);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY && payStarted) {
            payStarted = false;
            callJs("javascript:onPayResult(" + (resultCode == RESULT_OK) + ")");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameWebView != null) {
            gameWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (gameWebView != null) {
            gameWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        long playedSeconds = (System.currentTimeMillis() - startTime) / 1000;
        if (!TextUtils.isEmpty(gameId) && playedSeconds > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("game_id", gameId);
            params.put("play_time", playedSeconds);
            HttpClient.post(PLAY_TIME_URL, params, new ReportTimeCallback(this));
        }
        if (gameWebView != null) {
            gameWebView.destroy();
            gameWebView = null;
        }
        if (GameSdkHolder.config != null) {
            GameSdkHolder.config.dismiss();
        }
        if (menuOwner != null) {
            menuOwner.getLifecycle().removeObserver(endWithMenuOwner);
        }
        super.onDestroy();
    }
}
