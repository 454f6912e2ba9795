package com.cmcm.cmgame.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;

import org.json.JSONException;
import org.json.JSONObject;

import app.cmgame.AccountManager;
import app.cmgame.CommonParams;
import cmgame.sdk.ads.nativead.H5PayCallback2;
import cmgame.sdk.ads.nativead.LoadFailDialogTask;

/**
 * Plays a paid H5 game: the account logs in (or is restored), the game's startup params are
 * fetched for it and appended to the game's URL. Failing that, or when the page takes too long,
 * the player may retry or quit.
 */
public class H5PayGameActivity extends BaseH5GameActivity {
    public static final int MSG_LOAD_TIMEOUT = 1;
    public static final long LOAD_TIMEOUT_MILLIS = 15000;

    /** Context of the dialogs shown over the game. */
    public Context dialogContext;
    public GameItemReport.ReportData reportData;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD_TIMEOUT && !loadFinished) {
                onStartupParamsFailed(H5PayGameActivity.this);
            }
        }
    };

    public static void launch(Context context, GameInfo gameInfo, GameItemReport.ReportData reportData) {
        boolean landscape = gameInfo.getH5Extend() != null && gameInfo.getH5Extend().isLandscapeGame();
        Intent intent = buildIntent(context, landscape ? H5PayGameLandscapeActivity.class : H5PayGameActivity.class, gameInfo);
        if (reportData != null) {
            intent.putExtra("ext_page", reportData.page);
            intent.putExtra("ext_tab", reportData.tab);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = "gamesdk_h5paygame";
        dialogContext = this;
        loadGame();
    }

    @Override
    public void loadGame() {
        setLoadFinished(false);
        handler.removeMessages(MSG_LOAD_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, LOAD_TIMEOUT_MILLIS);
        AccountManager.Holder.INSTANCE.loginOrRestore(new H5PayCallback2(this));
    }

    /** Tries again (from the load-failed dialog). */
    public void reloadGame(boolean showLoading) {
        if (showLoading) {
            loadingView.setVisibility(android.view.View.VISIBLE);
        }
        loadGame();
    }

    @Override
    public void onGamePageFinished(String url) {
        handler.removeMessages(MSG_LOAD_TIMEOUT);
        super.onGamePageFinished(url);
    }

    /** Body of the startup params request of the game. */
    public static String buildStartupParamsRequest(H5PayGameActivity activity) {
        JSONObject body = new JSONObject();
        try {
            body.put("common", new CommonParams.Builder().build());
            body.put("game_id", activity.gameId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    /** The game can't start: the player is asked to retry or quit. */
    public static void onStartupParamsFailed(H5PayGameActivity activity) {
        activity.handler.removeMessages(MSG_LOAD_TIMEOUT);
        activity.runOnUiThread(new LoadFailDialogTask(activity));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
