package app.data.event;

import app.cyratra.utils.AdManager;

/**
 * Posted on the EventBus when a rewarded video was watched to the end, with the scene it was
 * shown for.
 */
public class VideoAdFinishedEvent {
    private final AdManager.AdScene scene;

    public VideoAdFinishedEvent(AdManager.AdScene scene) {
        this.scene = scene;
    }

    public AdManager.AdScene getScene() {
        return scene;
    }
}
