/*
 * Passes the HTTP result of a full layout request to CubeLayoutModel. On success the response is
 * handled with isDefault false, so it is shown and cached under layoutType. On failure it goes
 * through handleFailure, which falls back to the bundled layout for "main".
 */
package gamesdk.cube.layout;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.HttpClient;

public final class LayoutRequestCallback implements HttpClient.HttpCallback {

    public final String layoutType;
    public final CubeLayoutModel.LayoutTarget listener;

    public LayoutRequestCallback(String layoutType, CubeLayoutModel.LayoutTarget listener) {
        this.layoutType = layoutType;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String responseStr) {
        CubeLayoutModel.handleLayoutResponse(layoutType, responseStr, listener, false);
    }

    @Override
    public void onFailure(Throwable e) {
        CubeLayoutModel.handleFailure(layoutType, listener, e);
        BaseLogger.defaultInstance.errorWithThrowable("gamesdk_GameData", "onRequestLayoutDataFailed", e);
    }
}
