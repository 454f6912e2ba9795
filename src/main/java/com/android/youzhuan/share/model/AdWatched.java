package com.android.youzhuan.share.model;

import app.cyratra.utils.AdManager;

/**
 * Posted on the EventBus when a reward video was watched to the end; the scene tells which page
 * asked for the video.
 */
public class AdWatched {

    private final AdManager.AdScene scene;

    public AdWatched(AdManager.AdScene scene) {
        this.scene = scene;
    }

    public AdManager.AdScene getScene() {
        return scene;
    }
}
