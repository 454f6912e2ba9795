/*
 * Runs on the main thread and loads the saved URL, and does nothing if the container was destroyed
 * in the meantime.
 */
package app.game.misc;

public class LoadUrlTask implements Runnable {
    public final LoadUrlCallback callback;

    @Override
    public void run() {
        if (callback.gameWebView.webView != null) {
            callback.gameWebView.webView.loadUrl(this.callback.url);
        }
    }

    public LoadUrlTask(LoadUrlCallback callback) {
        this.callback = callback;
    }
}
