/*
 * Wraps one AdManager.AdScene value, fixed at construction and read back through getScene.
 */
package app.share.model;

import app.cyratra.utils.AdManager;

public final class AdSceneEvent {
    private final AdManager.AdScene scene;
    
    public AdSceneEvent(AdManager.AdScene scene) {
        this.scene = scene;
    }
    
    public final AdManager.AdScene getScene() {
        return scene;
    }
}
