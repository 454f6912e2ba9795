/*
 * Wraps a muted, looping video player that plays only while it is on screen. Once the view is
 * attached to a window, a runnable runs on the handler every pollIntervalMs. It checks whether
 * half the view is visible and starts or pauses playback through updatePlayback, which also
 * reports a show event with the game, tab and template ids set beforehand. Window focus changes
 * feed the same method, and detaching from the window cancels the polling.
 */
package com.cmcm.cmgame.widget.video;

import app.stats.GameMainEvent;
import app.game.misc.ViewUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cmcm.cmgame.R;
import com.tanjinc.omgvideoplayer.BaseVideoPlayer;

public class CmVideoPlayer extends BaseVideoPlayer {

    /**
     * Bound to the looper of the thread that builds the player, so the polling runs on that
     * thread.
     */
    public Handler handler = new Handler(Looper.myLooper());

    /**
     * Delay between visibility checks, also used for the first check after the view is attached.
     */
    public int pollIntervalMs = 500;

    public String gameId = "";
    public String tabId;
    public String templateId;

    public static final int DEFAULT_FLAG = 0;

    public CmVideoPlayer(Context context) {
        super(context, createOptions());
        setMute(true);
        enableMultiPlay(true);
        setReplay(true);
        useVideoCache(true);
        setScreenOnWhilePlaying(false);
    }

    private static BaseVideoPlayer.Builder createOptions() {
        BaseVideoPlayer.Builder options = new BaseVideoPlayer.Builder();
        options.setMiniLayoutId(R.layout.cmgame_sdk_item_video_player_controller);
        options.setDisplayType(BaseVideoPlayer.DisplayType.TextureView);
        options.setVideoViewType(BaseVideoPlayer.VideoViewType.FULL_SCREEN);
        options.setMediaType(BaseVideoPlayer.MediaPlayerType.MEDIA_PLAYER);
        return options;
    }


    /**
     * Set after the show event goes out, and cleared whenever playback is updated as not visible.
     */
    public boolean statSent;

    // Polls whether at least half of the player is visible and plays or pauses accordingly
    public Runnable visibilityChecker = new Runnable() {
        @Override
        public void run() {
            boolean isVisible = ViewUtils.isVisible(CmVideoPlayer.this, 0.5f);
            updatePlayback(isVisible);
            // Reposts itself, so polling continues until onDetachedFromWindow clears the handler.
            handler.postDelayed(visibilityChecker, pollIntervalMs);
        }
    };

    // The show event is reported once each time the player becomes visible
    public final void updatePlayback(boolean isVisible) {
        boolean sent = false;
        if (isVisible) {
            if (!isPlaying()) {
                start();
            }
            // Returning here keeps statSent true, so later visible polls in the same stretch send
            // nothing.
            if (statSent) {
                return;
            }

            GameMainEvent event = new GameMainEvent();
            event.setAction(16);
            event.putValue("gamename", gameId);
            event.putValue("tab", tabId);
            event.putValue("theme_name", templateId);
            event.send();
            sent = true;
        } else {
            if (isPlaying()) {
                pause();
            }
        }
        // Reached only after sending or on the hidden path, where sent stays false and the next
        // visible update reports again.
        statSent = sent;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.postDelayed(visibilityChecker, pollIntervalMs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback, which stops the self-reposting checker.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Log.d("CmVideoPlayer", "onStartTemporaryDetach: ");
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Log.d("CmVideoPlayer", "onFinishTemporaryDetach: ");
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Log.d("CmVideoPlayer", "onWindowFocusChanged: " + hasWindowFocus);
        // Losing focus pauses playback like going off screen and re-arms the show event.
        updatePlayback(hasWindowFocus);
    }

    @Override
    public void setVideoUrl(String url) {
        super.setVideoUrl(url);
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
