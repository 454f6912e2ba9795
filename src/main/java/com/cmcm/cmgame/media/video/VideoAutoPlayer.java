package com.cmcm.cmgame.media.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cmcm.cmgame.common.view.RatioFrameLayout;
import com.cmcm.cmgame.widget.video.CmVideoPlayer;

/**
 * Plays a video card's clip muted in a container, over its preview picture. The player plays
 * while it is on screen and pauses when scrolled away.
 */
public class VideoAutoPlayer {
    public final Context context;
    public final CmVideoPlayer player;
    public final ImageView previewView;

    public VideoAutoPlayer(Context context) {
        this.context = context;
        this.player = new CmVideoPlayer(context);
        this.previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setGameId(String gameId) {
        player.setGameId(gameId);
    }

    public void setTabId(String tabId) {
        player.setTabId(tabId);
    }

    public void setTemplateId(String templateId) {
        player.setTemplateId(templateId);
    }

    /** Puts the preview and the player in the container, in place of what was there. */
    public void setRootView(RatioFrameLayout container) {
        container.removeAllViews();
        removeFromParent(previewView);
        removeFromParent(player);
        container.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPreviewImage(Drawable drawable) {
        previewView.setImageDrawable(drawable);
    }

    public void setVideoUrl(String url) {
        player.setVideoUrl(url);
    }

    public void start() {
        player.start();
    }

    private static void removeFromParent(android.view.View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
