package com.cmcm.cmgame.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;

import ad.game.express.TtGameAdManager;
import app.ad.controller.AdEventListener;
import app.cmgame.EventCallback;
import app.cmgame.GameTokenManager;
import app.game.misc.DebugSettings;
import app.game.misc.HomeKeyWatcher;
import app.shortcut.game.ShortcutPromptQuery;
import app.shortcut.game.ShortcutPromptWriter;
import app.shortcut.game.ShortcutRequest;
import app.shortcut.model.ShortcutInfo;
import app.shortcut.ui.ShortcutDialog;
import app.stats.GameUtils;
import cmgame.sdk.ads.nativead.GameUrlLoader;
import cmgame.sdk.ads.nativead.H5GameCallback;
import cmgame.sdk.ads.nativead.RewardReceiver;

/**
 * Plays a free H5 game: gets a game token for the account, then loads the game's page with it.
 * The page may ask for reward videos; pressing home while one plays voids its reward.
 * Leaving it the first time for a game offers a desktop shortcut to the game.
 */
public class H5GameActivity extends BaseH5GameActivity {
    /** The reward video SDK's reward flag was cleared when the video closed. */
    public boolean clearTTRewardFlag;
    public boolean mIsRewardPlaying;
    public boolean mClearTTRewardFlag;
    public boolean mClearedTTRewardFlag;
    /** From the "remove ads" broadcast: whether the reward is given anyway. */
    public boolean giveReward;
    public boolean rewardResultReceived;

    public GameItemReport.ReportData reportData;
    public TtGameAdManager adManager;
    public HomeKeyWatcher homeKeyWatcher;
    public RewardReceiver rewardReceiver;
    private EventCallback tokenCallback;
    /** This game's desktop shortcut prompt, offered once per game when the page is left. */
    public ShortcutRequest shortcutRequest;

    public static void launch(Context context, GameInfo gameInfo, GameItemReport.ReportData reportData) {
        boolean landscape = gameInfo.getH5Extend() != null && gameInfo.getH5Extend().isLandscapeGame();
        Intent intent = buildIntent(context, landscape ? H5GameLandscapeActivity.class : H5GameActivity.class, gameInfo);
        if (reportData != null) {
            intent.putExtra("ext_page", reportData.page);
            intent.putExtra("ext_tab", reportData.tab);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = "gamesdk_h5gamepage";
        if (gameInfo != null) {
            adManager = new TtGameAdManager(this, gameInfo,
                    (ViewGroup) findViewById(R.id.cmgame_sdk_banner_container),
                    (ViewGroup) findViewById(R.id.cmgame_sdk_interaction_container));
        }
        homeKeyWatcher = new HomeKeyWatcher(this);
        homeKeyWatcher.homeKeyListener = new H5GameCallback(this);
        registerReceiver(homeKeyWatcher.homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        rewardReceiver = new RewardReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(rewardReceiver, new IntentFilter("action_remove_ad_success"));
        shortcutRequest = new ShortcutRequest(this, gameId);
        shortcutRequest.startTime = startTime;
        shortcutRequest.source = new ShortcutInfo(gameInfo == null ? null : gameInfo.getIconUrl(), gameName, gameId);
        GameUtils.executeTask(new ShortcutPromptQuery(shortcutRequest, "shortcut_prompt_query"));
        loadGame();
    }

    /** Leaving the page the first time for a game shows its shortcut prompt; the page is left when it closes. */
    @Override
    public void onBackPressed() {
        if (!shortcutRequest.isPinnable || shortcutRequest.hasPrompted) {
            super.onBackPressed();
            return;
        }
        shortcutRequest.hasPrompted = true;
        shortcutRequest.config = new ShortcutDialog(this);
        shortcutRequest.config.shortcutInfo = shortcutRequest.source;
        shortcutRequest.config.setOnDismissListener(dialog -> finish());
        shortcutRequest.config.show();
        GameUtils.executeTask(new ShortcutPromptWriter(shortcutRequest, "shortcut_prompt_writer"));
    }

    @Override
    public void loadGame() {
        setLoadFinished(false);
        final String failText = getString(R.string.cmgame_sdk_game_token_fail);
        tokenCallback = new EventCallback() {
            @Override
            public void onEvent(String gameToken, String error) {
                runOnUiThread(new GameUrlLoader(H5GameActivity.this, gameToken, H5GameActivity.this, failText));
            }
        };
        synchronized (GameTokenManager.callbackLock) {
            GameTokenManager.pendingCallbacks.add(tokenCallback);
        }
        String token = GameTokenManager.getGameToken();
        if (DebugSettings.isValidGameToken(token)) {
            // A cached token: no need to wait.
            synchronized (GameTokenManager.callbackLock) {
                GameTokenManager.pendingCallbacks.remove(tokenCallback);
            }
            new GameUrlLoader(this, token, this, failText).run();
        }
    }

    /** The page asked for a reward video; it hears the result through onRewardVideoResult(bool). */
    @Override
    public void showRewardVideo() {
        if (adManager == null) {
            callJs("javascript:onRewardVideoResult(false)");
            return;
        }
        mIsRewardPlaying = true;
        mClearTTRewardFlag = false;
        boolean shown = adManager.showRewardAd(new AdEventListener() {
            private boolean rewarded;

            @Override
            public void onError(String adSource) {
                // names the ad source as the show starts; not a failure
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
                finishReward(false);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdReward() {
                rewarded = true;
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdClose() {
                finishReward(rewarded && !mClearTTRewardFlag);
            }
        });
        if (!shown) {
            finishReward(false);
        }
    }

    private void finishReward(boolean rewarded) {
        mIsRewardPlaying = false;
        callJs("javascript:onRewardVideoResult(" + rewarded + ")");
    }

    @Override
    protected void onDestroy() {
        synchronized (GameTokenManager.callbackLock) {
            GameTokenManager.pendingCallbacks.remove(tokenCallback);
        }
        try {
            unregisterReceiver(homeKeyWatcher.homeKeyReceiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rewardReceiver);
        super.onDestroy();
    }
}
