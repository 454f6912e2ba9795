package com.app.main.model.event;

import app.cyratra.utils.AdManager;

/**
 * Posted on the EventBus when a reward video was watched to the end, with the scene it was shown
 * for.
 */
public final class VideoWatchEvent {

    private final AdManager.AdScene scene;

    public VideoWatchEvent(AdManager.AdScene scene) {
        this.scene = scene;
    }

    public AdManager.AdScene getScene() {
        return scene;
    }
}
