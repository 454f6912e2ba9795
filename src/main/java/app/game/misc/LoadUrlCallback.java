/*
 * Waits for the first-packet manager to finish, then reports the load_url scene and posts a
 * LoadUrlTask to the container's main-thread handler, whatever the result flag says.
 */
package app.game.misc;

import com.cmcm.cmgame.utils.FirstPacketManager;

import cmgame.sdk.ads.nativead.StatsReporter;

public class LoadUrlCallback implements FirstPacketManager.OnLoadFinishCallback {
    public final GameWebView gameWebView;
    public final String url;

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void finish(boolean result) {
        StatsReporter.getInstance().reportScene("load_url");
        gameWebView.handler.post(new LoadUrlTask(this));
    }

    public LoadUrlCallback(GameWebView gameWebView, String url) {
        this.gameWebView = gameWebView;
        this.url = url;
    }
}
